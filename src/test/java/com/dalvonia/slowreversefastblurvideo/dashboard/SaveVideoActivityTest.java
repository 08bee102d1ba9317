/*
 * Drives the save screen as a user would and checks what it starts, shows and stores. Each test
 * opens it through open, which has a HomeActivity call checkAndOpenSaveVideoScreen and then builds
 * the save screen from the intent that call started for result, because Robolectric records
 * started activities without launching them. The video test checks playback, the four share
 * buttons and the home button. The audio test checks the audio player, the detour to the
 * write-settings grant, the ringtone the screen writes and the result that back returns.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.TestSupport;
import com.dalvonia.slowreversefastblurvideo.Utils.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowToast;

import static com.dalvonia.slowreversefastblurvideo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The save screen plays the result, shares it to four apps, sets a ringtone, goes home or back. */
@RunWith(RobolectricTestRunner.class)
public class SaveVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        TestSupport.resetDevice();
    }

    /**
     * Opened by BaseActivity.checkAndOpenSaveVideoScreen (here on Home, a BaseActivity) on the
     * result of an encode, which names its input.
     */
    private SaveVideoActivity open(File file) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The second path, an input that is never created here, only has to be named; the first is
        // the file the screen then plays and shares.
        home.checkAndOpenSaveVideoScreen(file.getPath(), new File(tmp.getRoot(), "in.mp4").getPath());
        ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
        // The request code must be EffectActivity.ACTIVITY_MODE, because the back check in the
        // audio test reads the result this screen returns to that request.
        assertEquals(EffectActivity.ACTIVITY_MODE, sent.requestCode);
        shadowOf(home).clearNextStartedActivities();
        // Building from the recorded intent hands the save screen exactly the extras that
        // checkAndOpenSaveVideoScreen put in it.
        return Robolectric.buildActivity(SaveVideoActivity.class, sent.intent).setup().get();
    }


    private static int icon(SaveVideoActivity a) {
        // Robolectric records which resource a drawable was created from, so comparing ids tells
        // the play icon from the pause icon without comparing images.
        return shadowOf(a.playAudio.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void videoPlaysSharesToEachAppAndGoesHome() throws Exception {
        File clip = makeClip(new File(tmp.getRoot(), "out.mp4"), 2, true);
        SaveVideoActivity a = open(clip);
        assertEquals(clip.getPath(), a.audioPathName.getText().toString());
        // The player reports milliseconds, so the probed length is multiplied by 1000 to match,
        // and the two may differ by up to 100 ms.
        assertEquals(probeDuration(clip) * 1000, a.player.getDuration(), 100);
        assertTrue(a.player.getPlayWhenReady());
        // A video gets no ringtone button; the audio test checks the opposite case.
        assertEquals(View.GONE, a.audioRingtone.getVisibility());
        // Tapping the player area while it plays pauses it and brings up the play button.
        click(a.findViewById(R.id.bt_full_player));
        assertFalse(a.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, a.playBtn.getVisibility());

        // With no share target registered yet, the first share button only toasts and starts
        // nothing.
        click(a.facebook);
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        String[] apps = {"com.facebook.katana", "com.instagram.android", "com.whatsapp", "com.facebook.orca"};
        int[] buttons = {R.id.iv_facebook, R.id.iv_instagram, R.id.iv_whatsapp, R.id.iv_messenger};
        // Packages registered in earlier rounds stay registered; each round checks only the button
        // whose package was just added.
        for (int i = 0; i < 4; i++) {
            // The app gets installed: one activity taking any share.
            ComponentName share = new ComponentName(apps[i], apps[i] + ".Share");
            shadowOf(a.getPackageManager()).addActivityIfNotPresent(share);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addDataType("*/*");
            shadowOf(a.getPackageManager()).addIntentFilterForActivity(share, filter);
            runFor(1100);
            click(a.findViewById(buttons[i]));
            Intent sent = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            assertEquals("video/*", sent.getType());
            // The clip travels as a file URI in EXTRA_STREAM, compared here with Uri.fromFile on
            // the same file.
            assertEquals(Uri.fromFile(clip), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        // Home comes back to the top, closing the screens above it.
        runFor(1100);
        click(a.findViewById(R.id.ib_home));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // With FLAG_ACTIVITY_CLEAR_TOP the existing Home takes the intent and whatever sits above
        // it is dropped, and the save screen also finishes itself.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void mp3PlaysBecomesTheRingtoneAndGoesBack() throws Exception {
        File mp3 = makeMp3(new File(tmp.getRoot(), "song.mp3"), 3);
        SaveVideoActivity a = open(mp3);
        // An audio file hides the video card and shows the audio controls and the ringtone button
        // instead.
        assertEquals(View.GONE, a.playerParentCardView.getVisibility());
        assertEquals(View.VISIBLE, a.audioRingtone.getVisibility());
        assertEquals(View.VISIBLE, a.audioFormatCv.getVisibility());
        assertEquals("00:03", a.songTime.getText().toString());

        // One button toggles play and pause, and its icon follows the state.
        click(a.playAudio);
        assertTrue(a.audioPlayer.isPlaying());
        assertEquals(R.drawable.ic_audio_pause, icon(a));
        // After 1600 ms of playback the elapsed label reads 00:01, in the same mm:ss form as the
        // total length.
        runFor(1600);
        assertEquals("00:01", a.startTime.getText().toString());
        click(a.playAudio);
        assertFalse(a.audioPlayer.isPlaying());
        assertEquals(R.drawable.ic_audio_player, icon(a));

        // Without the write-settings grant the user is sent to give it first.
        ShadowAppOpsManager ops = shadowOf(a.getSystemService(AppOpsManager.class));
        // Denies the write-settings app op for this uid and package, so the ringtone tap must ask
        // for the grant first.
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), a.getPackageName(), AppOpsManager.MODE_ERRORED);
        click(a.audioRingtone);
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());
        // The package: URI points the settings screen at this app's own entry.
        assertEquals("package:" + a.getPackageName(), asked.getDataString());

        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), a.getPackageName(), AppOpsManager.MODE_ALLOWED);
        runFor(1100);
        // With the op now allowed, the same tap writes the ringtone instead of asking.
        click(a.audioRingtone);
        assertEquals("Set as ringtone", ShadowToast.getTextOfLatestToast());
        // Reading the system default ringtone back must yield the MP3's exact bytes, so whatever
        // that setting now points at holds this file's content.
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(a, RingtoneManager.TYPE_RINGTONE);
        try (InputStream in = a.getContentResolver().openInputStream(ringtone)) {
            assertArrayEquals(Files.readAllBytes(mp3.toPath()), in.readAllBytes());
        }

        // Back tells the effect screen (request ACTIVITY_MODE) it left activity mode.
        runFor(1100);
        click(a.findViewById(R.id.ib_back));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The default of true makes this check fail when the extra is missing, not only when it is
        // true.
        assertFalse(shadowOf(a).getResultIntent().getBooleanExtra(StringUtils.ACTIVITY_MODE, true));
    }
}
