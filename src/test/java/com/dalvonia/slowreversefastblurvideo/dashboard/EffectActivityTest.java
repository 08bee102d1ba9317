package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.daasuu.gpuv.egl.filter.GlGrayScaleFilter;
import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.TestSupport;
import com.dalvonia.slowreversefastblurvideo.Utils.StringUtils;
import com.dalvonia.slowreversefastblurvideo.Utils.Utils;
import com.dalvonia.slowreversefastblurvideo.dashboard.ChangeVideoMotionActivity.MotionType;
import com.dalvonia.slowreversefastblurvideo.model.AudioClass;
import com.dalvonia.slowreversefastblurvideo.service.VideoMotionClient;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The effect editor's filters, frames, stickers, text and music, and its export. */
@RunWith(RobolectricTestRunner.class)
public class EffectActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    private File clip;
    private ActivityController<EffectActivity> screen;

    @Before
    public void setUp() {
        TestSupport.resetDevice();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    /** Opens the editor as ChangeVideoMotionActivity does, on a 3 s 160x120 clip whose name holds a space and a comma. */
    private EffectActivity open(MotionType type, boolean withSound) {
        clip = TestSupport.makeClip(new File(tmp.getRoot(), "my clip, 1.mp4"), 3, withSound);
        // The device's retriever gives the clip's first frame, whose size the overlay is scaled to.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EffectActivity.class)
                .putExtra("create_video_path", Parcels.wrap(clip.getPath()))
                .putExtra("create_audio_path", Parcels.wrap(type));
        return (screen = Robolectric.buildActivity(EffectActivity.class, intent).setup()).get();
    }

    private static View row(RecyclerView list, int position) {
        TestSupport.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps save; returns the FFmpeg arguments createVideo built (FFmpeg's success clears them). */
    private static List<String> save(EffectActivity activity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past checkClickValidation's lock
        DebouncingOnClickListener.enabled = true;
        assertTrue(activity.findViewById(R.id.iv_done).performClick());
        return new ArrayList<>(activity.commandArgs);
    }

    private static String filterGraph(List<String> args) {
        return args.get(args.indexOf("-filter_complex") + 1);
    }

    /** Waits for the save screen on an export of the clip's length in the saved folder. */
    private File export(Activity activity) {
        Intent[] next = new Intent[1];
        TestSupport.waitUntil("save screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                || "Video creating failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull("export failed", next[0]);
        assertEquals(SaveVideoActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(clip.getPath(), next[0].getStringExtra("input_video_path"));
        File out = new File(next[0].getStringExtra("save_video_path"));
        assertEquals(new File(Utils.getExternalDirectoryPath(activity)), out.getParentFile());
        assertEquals(3, TestSupport.probeDuration(out), 0.2);
        return out;
    }

    /** The video's frame at 1 s as 160x120 RGB bytes, through an FFmpeg filter ("null" for none). */
    private static byte[] frameAt1s(File video, String filter) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "1", "-i", video.getPath(), "-vf", filter, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").redirectInput(new File("/dev/null")).start();
        byte[] rgb = p.getInputStream().readAllBytes();
        p.waitFor();
        assertEquals(160 * 120 * 3, rgb.length);
        return rgb;
    }

    /** The largest gap between a pixel's red, green and blue in the video's frame at 1 s. */
    private static int colourSpread(File video) throws Exception {
        byte[] rgb = frameAt1s(video, "null");
        int spread = 0;
        for (int i = 0; i < rgb.length; i += 3) {
            spread = Math.max(spread, Math.max(Math.abs((rgb[i] & 255) - (rgb[i + 1] & 255)), Math.abs((rgb[i + 1] & 255) - (rgb[i + 2] & 255))));
        }
        return spread;
    }

    /** Whether some pixel in the box from (x0, y0) to (x1, y1) is within 40 of the colour in each channel. */
    private static boolean shows(byte[] rgb, int x0, int y0, int x1, int y1, int colour) {
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                int i = (y * 160 + x) * 3;
                if (Math.abs((rgb[i] & 255) - Color.red(colour)) < 40 && Math.abs((rgb[i + 1] & 255) - Color.green(colour)) < 40
                        && Math.abs((rgb[i + 2] & 255) - Color.blue(colour)) < 40) {
                    return true;
                }
            }
        }
        return false;
    }

    /** How many pixels in the box from (x0, y0) to (x1, y1) differ from the reference by over 60 in a channel. */
    private static int changed(byte[] rgb, byte[] reference, int x0, int y0, int x1, int y1) {
        int count = 0;
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                for (int i = (y * 160 + x) * 3, c = 0; c < 3; c++) {
                    if (Math.abs((rgb[i + c] & 255) - (reference[i + c] & 255)) > 60) {
                        count++;
                        break;
                    }
                }
            }
        }
        return count;
    }

    @Test
    public void filterPreviewsAndExportsThroughTheSaveScreen() throws Exception {
        EffectActivity activity = open(MotionType.FASTMOTION, true);
        RecyclerView filters = activity.filterRecycleView;
        TestSupport.click(activity.ivFilter);
        assertEquals(StringUtils.filtersArray.length, filters.getAdapter().getItemCount());
        assertEquals("Gray", ((TextView) row(filters, 1).findViewById(R.id.tv_filter_name)).getText().toString());
        // No ad fills, so the banner is gone: the toolbar still lies below the player card, on screen.
        View card = activity.findViewById(R.id.cv_player_parent);
        int[] bar = new int[2], at = new int[2];
        activity.findViewById(R.id.ll_effect_toolbar).getLocationOnScreen(bar);
        card.getLocationOnScreen(at);
        assertTrue(bar[1] >= at[1] + card.getHeight());

        TestSupport.click(row(filters, 1));
        assertSame(StringUtils.glFiltersArray[1], activity.playerView.glFilter);
        assertTrue(activity.playerView.glFilter instanceof GlGrayScaleFilter);

        List<String> args = save(activity);
        // The colour filter alone: no overlay picture is read.
        assertEquals("colorchannelmixer=.3:.4:.3:0:.3:.4:.3:0:.3:.4:.3", filterGraph(args));
        assertFalse(args.toString().contains(".png"));
        File out = export(activity);
        assertEquals("video,audio", TestSupport.probeStreams(out));
        // The test pattern is colourful; the gray export is not.
        assertTrue(colourSpread(clip) > 100);
        assertTrue(colourSpread(out) < 12);
    }

    @Test
    public void nothingAppliedSavesACopyOfTheClipAndMuteExportsWithoutSound() {
        EffectActivity activity = open(MotionType.SLOWMOTION, true);
        TestSupport.click(activity.ivFilter);
        TestSupport.click(row(activity.filterRecycleView, 0)); // "None"
        assertEquals(9, save(activity).size());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(clip.getPath(), next.getStringExtra("save_video_path"));
        assertNull(next.getStringExtra("input_video_path"));
        // The save screen keeps the working clip as a copy in the saved folder, and shows and plays that.
        SaveVideoActivity saved = Robolectric.buildActivity(SaveVideoActivity.class, next).setup().get();
        assertEquals(new File(Utils.getExternalDirectoryPath(activity)), new File(saved.savedPath).getParentFile());
        assertEquals(saved.savedPath, saved.audioPathName.getText().toString());
        assertEquals(3000, saved.player.getDuration(), 100);

        TestSupport.click(activity.muteBtn);
        assertTrue(save(activity).contains("-an"));
        File out = export(activity);
        assertEquals("video", TestSupport.probeStreams(out));
        // An encoded result is saved already: its save screen copies nothing.
        Robolectric.buildActivity(SaveVideoActivity.class, new Intent()
                .putExtra("save_video_path", out.getPath()).putExtra("input_video_path", clip.getPath())).setup();
        assertEquals(2, Robolectric.buildActivity(MyCreationsActivity.class).setup().get().videoList.size());
    }

    @Test
    public void framesAndPagedStickersFromTheContentServerGoOverTheExport() throws Exception {
        // 17 stickers: a page of 15, then the last 2 on scrolling to the end.
        Path stock = Paths.get("stubs/contentserver/images");
        File images = tmp.newFolder("images");
        new File(images, "stickers").mkdir();
        new File(images, "frames").mkdir();
        for (int i = 10; i < 27; i++) {
            Files.copy(stock.resolve("stickers/sticker_1.png"), new File(images, "stickers/s" + i + ".png").toPath());
        }
        Files.copy(stock.resolve("frames/frame_1.png"), new File(images, "frames/f1.png").toPath());
        Files.copy(stock.resolve("frames/frame_2.png"), new File(images, "frames/f2.png").toPath());
        server = ContentServer.start(images, 0);
        VideoMotionClient.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        EffectActivity activity = open(MotionType.REVERSE, true);

        TestSupport.click(activity.ivFrame);
        TestSupport.waitUntil("frames", () -> activity.frameRecycleView.getAdapter().getItemCount() == 2);
        TestSupport.click(row(activity.frameRecycleView, 1));
        TestSupport.waitUntil("frame drawn", () -> activity.frameImageView != null && activity.frameImageView.getDrawable() != null);
        // Back closes the open panel and stays.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(View.INVISIBLE, activity.frameRecycleView.getVisibility());

        TestSupport.click(activity.ivSticker);
        RecyclerView stickers = activity.stickerRecycleView;
        TestSupport.waitUntil("first page", () -> stickers.getAdapter().getItemCount() == 15);
        stickers.scrollBy(10_000, 0);
        TestSupport.waitUntil("second page", () -> stickers.getAdapter().getItemCount() == 17);
        stickers.scrollBy(10_000, 0);
        TestSupport.click(row(stickers, 16));
        TestSupport.waitUntil("sticker", () -> activity.stickerHolderView.stickerViews.size() == 1);
        ImageView sticker = (ImageView) activity.stickerHolderView.stickerViews.get(0);
        assertEquals(516, sticker.getId());
        assertNotNull(sticker.getDrawable());

        TestSupport.click(activity.ivFilter);
        TestSupport.click(row(activity.filterRecycleView, 1)); // "Gray"
        save(activity);
        File out = export(activity);
        // The export empties the sticker list; the panel scrolls back to its start without binding it.
        stickers.scrollBy(-10_000, 0);
        assertEquals("video,audio", TestSupport.probeStreams(out));
        // The gray clip beside the sticker, the second frame's border at the edge, the sticker in the middle.
        byte[] picture = frameAt1s(out, "null");
        assertEquals(0, changed(picture, frameAt1s(clip, "colorchannelmixer=.3:.4:.3:0:.3:.4:.3:0:.3:.4:.3"), 22, 18, 48, 100));
        assertTrue(shows(picture, 2, 50, 8, 70, Color.rgb(170, 50, 200)));
        assertTrue(shows(picture, 60, 40, 100, 80, Color.rgb(230, 40, 40)));
    }

    @Test
    public void mergeModeAsksForMusicThenExportsItUnderColouredTextAndFilter() throws Exception {
        EffectActivity activity = open(MotionType.AUDIOVIDEOMERGE, false);
        save(activity);
        assertEquals("Please Select Audio", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(Utils.getExternalDirectoryPath(activity)).list().length);

        TestSupport.click(activity.ivMusic);
        TestSupport.click(activity.findViewById(R.id.ib_music));
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EffectActivity.SELECT_MUSIC, forResult.requestCode);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioListActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(3, picker.getIntExtra("DURATION", 0));
        File mp3 = TestSupport.makeMp3(new File(tmp.getRoot(), "song.mp3"), 8);
        Intent music = new Intent()
                .putExtra(EffectActivity.START_TIME, "2")
                .putExtra(EffectActivity.AUDIO_PATH, Parcels.wrap(new AudioClass("song.mp3", mp3.getPath(), 8000, null, "")))
                .putExtra(EffectActivity.AUDIO_IS_TRIM, Parcels.wrap(true));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, music);
        // Picking again lets the first choice's player go.
        MediaPlayer first = activity.audioPlayer;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, music);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        // Text in the third colour.
        TestSupport.click(activity.ivText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.click(row(dialog.findViewById(R.id.rv_color_list), 2));
        ((EditText) dialog.findViewById(R.id.et_text)).setText("Hello");
        TestSupport.click(dialog.findViewById(R.id.ib_done));
        assertFalse(dialog.isShowing());
        TextView text = (TextView) activity.stickerHolderView.stickerViews.get(0);
        assertEquals("Hello", text.getText().toString());
        assertEquals(StringUtils.colorArray[2], text.getCurrentTextColor());

        TestSupport.click(activity.ivFilter);
        TestSupport.click(row(activity.filterRecycleView, 4)); // "Negative"
        List<String> args = save(activity);
        assertEquals(List.of("-ss", "2", "-i"), args.subList(4, 7));
        // The overlay is input 2 after the music; the filter runs under it.
        assertEquals("[2]scale=160:120[frame];[0]negate[output_video];[output_video][frame]overlay=0:0", filterGraph(args));
        assertTrue(args.toString().contains("-map, 0:v, -map, 1:a"));
        // The clip has no sound of its own: the export's sound is the music.
        File out = export(activity);
        assertEquals("video,audio", TestSupport.probeStreams(out));
        // The text over the middle of the negated clip.
        assertTrue(changed(frameAt1s(out, "null"), frameAt1s(clip, "negate"), 60, 45, 100, 75) > 50);
        // Closing the screen lets the music player go.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.audioPlayer).getState());
    }
}
