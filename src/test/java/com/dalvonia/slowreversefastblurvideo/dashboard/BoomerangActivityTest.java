package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.TestSupport;
import com.dalvonia.slowreversefastblurvideo.dashboard.ChangeVideoMotionActivity.MotionType;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 9: holding the record button records through the camera stand-in until the 2 s limit, and
 * the FFmpeg boomerang of that clip opens the effect screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BoomerangActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetDevice();
    }

    @Test
    public void holdingRecordMakesABoomerangOfAtMostFiveSeconds() {
        BoomerangActivity a = Robolectric.buildActivity(BoomerangActivity.class).setup().get();
        long now = SystemClock.uptimeMillis();
        // Pressed and held: the 2 s limit, not a release, ends the clip.
        a.findViewById(R.id.cv_record_video).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        TestSupport.waitUntil("the effect screen", () -> shadowOf(a).peekNextStartedActivity() != null);

        assertEquals(2.0, TestSupport.probeDuration(new File(a.inputPath)), 0.2);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(EffectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(MotionType.BOOMERANG, Parcels.unwrap(intent.getParcelableExtra("create_audio_path")));
        File out = new File((String) Parcels.unwrap(intent.getParcelableExtra("create_video_path")));
        assertEquals("video", TestSupport.probeStreams(out));
        // Twelve double-speed copies of 2 s run past the 5 s cap.
        double seconds = TestSupport.probeDuration(out);
        assertTrue(seconds + " s", seconds > 4.5 && seconds <= 5.05);
        // At double speed the 2 s clip starts over every second.
        ChangeVideoMotionActivityTest.assertSsim(out, 0.5, out, 1.5, 0.99, 1);
    }
}
