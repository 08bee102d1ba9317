/*
 * Drives HomeActivity under Robolectric: each card tap starts a video picker for a result, and
 * feeding a result back must start ChangeVideoMotionActivity with the picked path and that card's
 * MotionType. setUp resets device state and opens a fresh screen for each test. tap idles the main
 * looper for a second after each click so the next tap is not dropped. The tests also cover the
 * boomerang card, the drawer's My Creations entry, the back key and Remove ads, whose result
 * depends on what billing answers.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.android.billingclient.api.PaidPurchaseForTests;
import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.TestSupport;
import com.dalvonia.slowreversefastblurvideo.Utils.StringUtils;
import com.dalvonia.slowreversefastblurvideo.dashboard.ChangeVideoMotionActivity.MotionType;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's cards, drawer and back, and Remove ads. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        TestSupport.resetDevice();
        // Opened as the splash opens it.
        home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        shadow = shadowOf(home);
    }

    private void tap(int id) {
        TestSupport.click(home.findViewById(id));
        // Past the one-second double-tap lock.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The picker asked for, for result; also taken off the plain started list. */
    private Intent pick() {
        // The picker intent is recorded on both the for-result list and the plain started list;
        // the equality check also takes it off the plain list, so the next getNextStartedActivity
        // returns the screen the result handler opened.
        Intent intent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(intent, shadow.getNextStartedActivity());
        return intent;
    }

    private String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void cardsPickAVideoAndOpenTheirJob() {
        // cards and types are parallel arrays: cards[i] must lead to types[i], so reordering one
        // without the other breaks the loop's assertions.
        int[] cards = {R.id.cv_fast_video, R.id.cv_slow_video, R.id.cv_blur_video, R.id.cv_video_reverse,
                R.id.cv_video_to_audio, R.id.cv_video_cutter};
        MotionType[] types = {MotionType.FASTMOTION, MotionType.SLOWMOTION, MotionType.BLUR, MotionType.REVERSE,
                MotionType.Mp3CONVERT, MotionType.VIDEOCUTTER};
        // No file is written at this path; the test only checks that the string reaches the job
        // screen as video_path.
        String path = new File(home.getCacheDir(), "picked.mp4").getPath();
        for (int i = 0; i < cards.length; i++) {
            tap(cards[i]);
            Intent pick = pick();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.getData());
            assertEquals("video/*", pick.getType());
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
            Intent job = shadow.getNextStartedActivity();
            assertEquals(ChangeVideoMotionActivity.class.getName(), started(job));
            assertEquals(path, job.getStringExtra("video_path"));
            assertEquals(types[i], Parcels.unwrap(job.getParcelableExtra("motion_type")));
        }
        // A cancelled picker opens nothing.
        tap(R.id.cv_fast_video);
        // With RESULT_CANCELED and null data the handler must start nothing; pick() has already
        // consumed the picker, so the null check sees only what the handler started.
        shadow.receiveResult(pick(), Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        // The boomerang card opens its screen directly, with no picker in between.
        tap(R.id.cv_video_boomerang);
        assertEquals(BoomerangActivity.class.getName(), started(shadow.getNextStartedActivity()));

        tap(R.id.iv_menu);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        TestSupport.click(home.findViewById(R.id.tv_my_creations));
        assertEquals(MyCreationsActivity.class.getName(), started(shadow.getNextStartedActivity()));
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));

        // With the drawer closed, back starts ExitActivity.
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), started(shadow.getNextStartedActivity()));
    }

    @Test
    public void removeAdsOnlyWhenPaid() {
        // The billing stand-in answers unpaid: the user is told, ads stay.
        tap(R.id.remove_ad);
        // An unpaid answer leaves the static REMOVE_AD flag false and the gif ad view visible.
        assertEquals("Purchase was not completed, ads stay on", ShadowToast.getTextOfLatestToast());
        assertFalse(StringUtils.REMOVE_AD);
        assertEquals(View.VISIBLE, home.gifViewImage.getVisibility());

        // Answering paid for the screen's own SKU makes the next purchase succeed, so the second
        // tap sets REMOVE_AD and hides the ad view with GONE, not INVISIBLE.
        PaidPurchaseForTests.answerPaid(HomeActivity.REMOVE_AD_SKU);
        tap(R.id.remove_ad);
        assertTrue(StringUtils.REMOVE_AD);
        assertEquals(View.GONE, home.gifViewImage.getVisibility());
    }
}
