package com.dalvonia.slowreversefastblurvideo;

import android.os.Environment;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.android.billingclient.api.PaidPurchaseForTests;

import com.dalvonia.slowreversefastblurvideo.Utils.StringUtils;
import com.dalvonia.slowreversefastblurvideo.service.VideoMotionClient;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Input made for each run (clips and MP3s from ffmpeg's test sources), ffprobe readings of the
 * results, and waits that let the main looper and the FFmpeg worker threads both run.
 */
public class TestSupport {

    /**
     * Resets the app's static state between tests, gives the device its Documents folder (a phone
     * has one; Utils makes only the last folder level), and lets Robolectric's MediaPlayer play any
     * real file with its real length.
     */
    public static void resetDevice() {
        StringUtils.REMOVE_AD = false;
        DebouncingOnClickListener.enabled = true;
        VideoMotionClient.baseUrl = null;
        PaidPurchaseForTests.answerPaid(null);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).mkdirs();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            String source = ReflectionHelpers.getField(dataSource, "dataSource");
            File file = new File(source.replaceFirst("^file://", ""));
            return file.exists() ? new ShadowMediaPlayer.MediaInfo((int) (probeDuration(file) * 1000), 0) : null;
        });
    }

    /** A clip of the given length: a moving test pattern and, when asked, a tone. */
    public static File makeClip(File file, double seconds, boolean withSound) {
        List<String> cmd = new ArrayList<>(Arrays.asList("-f", "lavfi", "-i", "testsrc=size=160x120:rate=15"));
        if (withSound) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440"));
        }
        cmd.addAll(Arrays.asList("-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", "-preset", "ultrafast", file.getPath()));
        return ffmpeg(file, cmd);
    }

    public static File makeMp3(File file, double seconds) {
        return ffmpeg(file, Arrays.asList("-f", "lavfi", "-i", "sine=frequency=330", "-t", String.valueOf(seconds), "-acodec", "libmp3lame", file.getPath()));
    }

    private static File ffmpeg(File file, List<String> args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(args);
        file.getParentFile().mkdirs();
        String out = run(cmd.toArray(new String[0]));
        assertTrue("ffmpeg made " + file + ": " + out, file.length() > 0);
        return file;
    }

    /** The container's length in seconds. */
    public static double probeDuration(File file) {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.getPath()).trim());
    }

    /** The stream types in order, e.g. "video,audio". */
    public static String probeStreams(File file) {
        return run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                "-of", "csv=p=0", file.getPath()).trim().replace("\n", ",");
    }

    /** Runs a command with no input and gives what it printed, errors included. */
    public static String run(String... cmd) {
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
            String out = new String(process.getInputStream().readAllBytes());
            process.waitFor();
            return out;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper (advancing app time 100 ms a turn, so delayed posts fire) while worker
     * threads such as FFmpeg's go on, until the condition holds or 60 s of real time pass.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs app time on, so delayed posts (and the 1 s double-tap lock) come due. */
    public static void runFor(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** A tap as a user makes it: the debounce lets it through, then the main looper runs it out. */
    public static void click(View view) {
        DebouncingOnClickListener.enabled = true;
        assertTrue("clickable " + view, view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The content server stand-in on a free localhost port, with the app pointed at it. */
    public static HttpServer startContentServer() throws IOException {
        HttpServer server = ContentServer.start(new File("stubs/contentserver/images"), 0);
        VideoMotionClient.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        return server;
    }
}
