package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.daasuu.gpuv.camerarecorder.GPUCameraRecorder;
import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.TestSupport;
import com.dalvonia.slowreversefastblurvideo.dashboard.ChangeVideoMotionActivity.MotionType;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Holding the record button records through the camera stand-in until the 2 s limit, and
 * the FFmpeg boomerang of that clip opens the effect screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BoomerangActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetDevice();
    }

    @Test
    public void holdingRecordMakesABoomerangOfAtMostFiveSeconds() throws Exception {
        BoomerangActivity a = Robolectric.buildActivity(BoomerangActivity.class).setup().get();
        long now = SystemClock.uptimeMillis();
        // Pressed and held: the 2 s limit, not a release, ends the clip.
        a.findViewById(R.id.cv_record_video).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Clip and boomerang are named by the wall-clock second; the 2.8 s a device takes to get
        // here is run faster, so a real second is let pass before the boomerang is named.
        TestSupport.waitUntil("the clip", () -> a.delayHandler.hasCallbacks(a.recordCompleteTask));
        Thread.sleep(1000);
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

    @Test
    public void aClipLostOrUnreadableLeavesRecordWorkingAndClosingReleasesTheOneCamera() throws Exception {
        ActivityController<BoomerangActivity> screen = Robolectric.buildActivity(BoomerangActivity.class).create();
        BoomerangActivity a = screen.get();
        GPUCameraRecorder camera = a.cameraRecorder;
        // Resuming keeps the camera that create built.
        screen.start().resume();
        assertSame(camera, a.cameraRecorder);
        View record = a.findViewById(R.id.cv_record_video);
        // First the clip is gone before it is read, then FFmpeg cannot read it.
        for (boolean gone : new boolean[]{true, false}) {
            long now = SystemClock.uptimeMillis();
            record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
            assertFalse(record.isEnabled());
            TestSupport.waitUntil("the clip", () -> a.delayHandler.hasCallbacks(a.recordCompleteTask));
            File clip = new File(a.inputPath);
            if (gone) {
                assertTrue(clip.delete());
            } else {
                Files.write(clip.toPath(), new byte[100]);
            }
            TestSupport.waitUntil("its end", () -> !a.recordingActive
                    && (gone || "Boomerang creating failed".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(record.isEnabled());
            assertFalse(a.touchHeld);
        }
        // Closing the screen lets the camera go.
        screen.pause().stop().destroy();
        assertNull(a.cameraRecorder);
    }
}
