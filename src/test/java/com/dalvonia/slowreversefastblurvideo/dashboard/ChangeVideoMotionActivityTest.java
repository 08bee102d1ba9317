/*
 * Tests the motion screen end to end with real FFmpeg runs. Each test makes a clip in a temporary
 * folder, opens ChangeVideoMotionActivity with the clip's path and a Parceler-wrapped MotionType,
 * and may set the speed bar or drag the range. It then taps ib_next and waits until FFmpeg's
 * result starts the next activity. The file named in that intent is measured with ffprobe for its
 * streams and length, and single frames are compared with the input through ffmpeg's SSIM filter.
 * Other tests cover the cut-audio toggle, a file FFmpeg cannot read, and the range labels.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.TestSupport;
import com.dalvonia.slowreversefastblurvideo.Utils.Utils;
import com.dalvonia.slowreversefastblurvideo.dashboard.ChangeVideoMotionActivity.MotionType;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The motion screen's six jobs: each runs FFmpeg on the chosen range of a clip made for the
 * run, and the file it hands on is checked with ffprobe; then the sound cut, a failed command and
 * the range bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeVideoMotionActivityTest {

    /**
     * Holds each test's input clip and is removed by JUnit afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Resets the app's static state and gives Robolectric's MediaPlayer the real clip lengths.
        TestSupport.resetDevice();
    }

    @Test
    public void fastMotionSpeedsPictureAndSoundUpByTheChosenFactor() {
        // 6 s at speed progress 1 must come out at 2 s, so this progress stands for a threefold
        // speed-up.
        ChangeVideoMotionActivity a = open(MotionType.FASTMOTION, clip(6, true));
        speed(a, 1);
        File out = effectOutput(next(a), MotionType.FASTMOTION);
        assertEquals("video,audio", TestSupport.probeStreams(out));
        // Each stream is measured on its own. A stream left at 6 s could hide behind the
        // container's overall length.
        assertEquals(2.0, streamDuration(out, "v"), 0.15);
        assertEquals(2.0, streamDuration(out, "a"), 0.15);
    }

    @Test
    public void slowMotionOfASilentClipSlowsItDownByTheChosenFactor() {
        ChangeVideoMotionActivity a = open(MotionType.SLOWMOTION, clip(2, false));
        // Progress 0 turns a 2 s clip into 4 s, which is half speed.
        speed(a, 0);
        File out = effectOutput(next(a), MotionType.SLOWMOTION);
        // When the input has no audio stream, the output has none either.
        assertEquals("video", TestSupport.probeStreams(out));
        assertEquals(4.0, TestSupport.probeDuration(out), 0.25);
    }

    @Test
    public void blurKeepsLengthAndSoundAndBlursThePicture() {
        File in = clip(3, true);
        File out = effectOutput(next(open(MotionType.BLUR, in)), MotionType.BLUR);
        assertEquals("video,audio", TestSupport.probeStreams(out));
        assertEquals(3.0, TestSupport.probeDuration(out), 0.15);
        // The upper bound of 0.6 makes the blurred frame at 1 s differ clearly from the input's
        // frame at 1 s.
        assertSsim(out, 1, in, 1, 0, 0.6);
    }

    @Test
    public void reversePlaysTheClipBackwards() {
        File in = clip(3, true);
        File out = effectOutput(next(open(MotionType.REVERSE, in)), MotionType.REVERSE);
        assertEquals("video,audio", TestSupport.probeStreams(out));
        // At 15 frames a second, frames start every 1/15 s, so 2.9 s falls just before the last
        // frame at about 2.93 s.
        assertEquals(3.0, TestSupport.probeDuration(out), 0.15);
        // The first picture is the clip's last one.
        assertSsim(out, 0, in, 2.9, 0.98, 1);
    }

    @Test
    public void videoToMp3SavesTheSoundAloneAndOpensTheSaveScreen() {
        File in = clip(3, true);
        ChangeVideoMotionActivity a = open(MotionType.Mp3CONVERT, in);
        Intent intent = next(a);
        // Mp3 conversion goes to SaveVideoActivity instead of EffectActivity and hands on the
        // input path as well.
        assertEquals(SaveVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(in.getPath(), intent.getStringExtra("input_video_path"));
        File mp3 = new File(intent.getStringExtra("save_video_path"));
        assertTrue(mp3.getName().endsWith(".mp3"));
        // The separator is added because getExternalDirectoryPath's value ends with one.
        assertEquals(Utils.getExternalDirectoryPath(a), mp3.getParent() + File.separator);
        assertEquals("audio", TestSupport.probeStreams(mp3));
        assertEquals(3.0, TestSupport.probeDuration(mp3), 0.15);
    }

    @Test
    public void cutterKeepsTheDraggedRangeAlone() {
        File in = clip(4, true);
        ChangeVideoMotionActivity a = open(MotionType.VIDEOCUTTER, in);
        // On a 4 s clip, the first touch at 25 % sets the start at 1 s and the second at 75 % sets
        // the stop at 3 s, which leaves a 2 s selection.
        drag(a, 0.25f);
        drag(a, 0.75f);
        assertEquals("00:01", text(a, R.id.tv_start_time));
        assertEquals("00:03", text(a, R.id.tv_stop_time));
        assertEquals("00:02", text(a, R.id.tv_selection_time));
        File out = effectOutput(next(a), MotionType.VIDEOCUTTER);
        assertEquals("video,audio", TestSupport.probeStreams(out));
        assertEquals(2.0, TestSupport.probeDuration(out), 0.15);
        // It starts at the range's start, not the clip's.
        assertSsim(out, 0, in, a.startMs / 1000.0, 0.98, 1);
    }

    @Test
    public void cutAudioDropsTheSoundAndHandsOnMusicModeUntilUndone() {
        ChangeVideoMotionActivity a = open(MotionType.FASTMOTION, clip(2, true));
        View bar = a.findViewById(R.id.rl_audio_cut_title_bar);
        TestSupport.click(a.findViewById(R.id.tv_cut_audio));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Once the audio is cut, the type handed on becomes AUDIOVIDEOMERGE and the output has
        // only video.
        File out = effectOutput(next(a), MotionType.AUDIOVIDEOMERGE);
        assertEquals("video", TestSupport.probeStreams(out));
        // With the speed bar left at its start value, the 2 s clip comes out at 1 s.
        assertEquals(1.0, TestSupport.probeDuration(out), 0.15);

        TestSupport.click(a.findViewById(R.id.ib_cancel));
        assertEquals(View.GONE, bar.getVisibility());
        // Past the double-tap lock, so ib_next runs again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After ib_cancel, the same screen hands on FASTMOTION again, and the sound is back.
        out = effectOutput(next(a), MotionType.FASTMOTION);
        assertEquals("video,audio", TestSupport.probeStreams(out));
    }

    @Test
    public void aFailedCommandToastsAndStaysOnTheScreen() throws Exception {
        // A picked file that holds no video.
        File notAVideo = new File(tmp.getRoot(), "in.mp4");
        // Plain text with a video's name, so the FFmpeg command fails.
        Files.writeString(notAVideo.toPath(), "not a video");
        ChangeVideoMotionActivity a = open(MotionType.FASTMOTION, notAVideo);
        // next() is not used because no screen is expected to open.
        TestSupport.click(a.findViewById(R.id.ib_next));
        TestSupport.waitUntil("the failure toast", () -> "Video creating failed".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the progress dialog is dismissed, nothing is started and the activity stays
        // open.
        assertFalse(a.creatingDialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void rangeBarShowsTheWholeClipAndCutTogglesIt() {
        ChangeVideoMotionActivity a = open(MotionType.BLUR, clip(4, false));
        // Before any drag, the range covers the whole 4 s clip.
        assertEquals("00:00", text(a, R.id.tv_start_time));
        assertEquals("00:04", text(a, R.id.tv_stop_time));
        assertEquals("00:04", text(a, R.id.tv_selection_time));
        // Only fast and slow motion have a speed.
        assertEquals(View.GONE, a.findViewById(R.id.sb_motion_speed).getVisibility());
        View range = a.findViewById(R.id.seek_rang_layout);
        assertEquals(View.VISIBLE, range.getVisibility());
        // cv_cut hides and shows the range layout in turn.
        TestSupport.click(a.findViewById(R.id.cv_cut));
        assertEquals(View.GONE, range.getVisibility());
        TestSupport.click(a.findViewById(R.id.cv_cut));
        assertEquals(View.VISIBLE, range.getVisibility());
    }

    /** A picked video, whose name may hold a space and a comma. */
    private File clip(double seconds, boolean sound) {
        // Every test uses this name, so a space and a comma in the path go through each FFmpeg
        // command.
        return TestSupport.makeClip(new File(tmp.getRoot(), "my in, 1.mp4"), seconds, sound);
    }

    /** Opens the screen with the intent BaseActivity.checkAndOpenChangeVideoMotion sends. */
    private static ChangeVideoMotionActivity open(MotionType type, File clip) {
        // The same keys as the app's caller: "video_path" as a plain String and "motion_type"
        // wrapped by Parceler.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeVideoMotionActivity.class)
                .putExtra("video_path", clip.getPath()).putExtra("motion_type", Parcels.wrap(type));
        return Robolectric.buildActivity(ChangeVideoMotionActivity.class, intent).setup().get();
    }

    private static void speed(Activity a, int progress) {
        View bar = a.findViewById(R.id.sb_motion_speed);
        // The bar must be visible, which holds only for the fast and slow types.
        assertEquals(View.VISIBLE, bar.getVisibility());
        ((android.widget.SeekBar) bar).setProgress(progress);
    }

    /** A finger put down and lifted at this fraction of the range bar's width. */
    private static void drag(Activity a, float fraction) {
        View bar = a.findViewById(R.id.time_line_bar);
        // A width of 0 would put both touches at x = 0. The width comes from the layout pass that
        // setup() runs.
        assertTrue(bar.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The x position is a share of the bar's width, e.g. 0.25 of a 400 px bar gives x =
            // 100.
            MotionEvent event = MotionEvent.obtain(now, now, action, bar.getWidth() * fraction, 10, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs whatever the touches posted, so the time labels are up to date before they are
        // read.
        ShadowLooper.idleMainLooper();
    }

    /** Taps ib_next and waits for the screen FFmpeg's result opens. */
    private static Intent next(Activity a) {
        TestSupport.click(a.findViewById(R.id.ib_next));
        // peek waits without taking the intent. get then takes it, so a second call to next() sees
        // only the newer one.
        TestSupport.waitUntil("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static File effectOutput(Intent intent, MotionType handedOn) {
        assertEquals(EffectActivity.class.getName(), intent.getComponent().getClassName());
        // "create_audio_path" carries the MotionType and "create_video_path" carries the output
        // path, both wrapped by Parceler.
        assertEquals(handedOn, Parcels.unwrap(intent.getParcelableExtra("create_audio_path")));
        return new File((String) Parcels.unwrap(intent.getParcelableExtra("create_video_path")));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The length in seconds of the file's first video ("v") or audio ("a") stream. */
    private static double streamDuration(File file, String type) {
        // "v:0" or "a:0" picks the first stream of that type, and the stream's own duration is
        // read rather than the container's.
        return Double.parseDouble(TestSupport.run("ffprobe", "-v", "error", "-select_streams", type + ":0",
                "-show_entries", "stream=duration", "-of", "csv=p=0", file.getPath()).trim());
    }

    /** SSIM of a's picture at time ta and b's at tb (near 1 for the same picture) lies in min..max. */
    static void assertSsim(File a, double ta, File b, double tb, double min, double max) {
        double ssim = ssim(a, ta, b, tb);
        assertTrue("SSIM " + ssim, ssim >= min && ssim <= max);
    }

    private static double ssim(File a, double ta, File b, double tb) {
        // Each -ss placed before its -i seeks that input. The ssim filter compares one pair of
        // frames, the null output throws the picture away, and the summary that run() returns
        // includes stderr.
        String out = TestSupport.run("ffmpeg", "-ss", String.valueOf(ta), "-i", a.getPath(), "-ss", String.valueOf(tb),
                "-i", b.getPath(), "-lavfi", "[0][1]ssim", "-frames:v", "1", "-f", "null", "-");
        // The summary's "All:" value is the overall SSIM, e.g. "All:0.991" gives 0.991.
        Matcher m = Pattern.compile("All:([0-9.]+)").matcher(out);
        assertTrue(out, m.find());
        return Double.parseDouble(m.group(1));
    }
}
