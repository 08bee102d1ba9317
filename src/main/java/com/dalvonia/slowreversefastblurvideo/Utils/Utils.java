/*
 * Static helpers for a video editing app build storage paths, derive output file names, read video
 * metadata and format durations. The three directory getters each create their folder on first use
 * and return a path ending in a separator, which getExternalOutputFileName extends with a
 * timestamped name. getVideoDuration yields a millisecond string that getVideoHours and
 * getVideoMinute turn into clock text. The remaining helpers copy files, ask the media scanner to
 * index a saved file and check network state, and share no state between calls.
 */
package com.dalvonia.slowreversefastblurvideo.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;

import app.util.messages.MessageHelpers;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.dashboard.ChangeVideoMotionActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Utils {
    /**
     * Private cache folder named by the root_directory resource; the trailing separator lets
     * callers append a file name directly.
     */
    public static String getCacheDirectoryPath(Activity activity) {
        File file = new File(MessageHelpers.newBuilderFrom(activity.getCacheDir().getAbsolutePath()).append(File.separator).append(activity.getResources().getString(R.string.root_directory)).toString());
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath() + File.separator;
    }

    /**
     * Same layout as the cache path, but under the app's persistent files directory.
     */
    public static String getDataDirectoryPath(Activity activity) {
        File file = new File(MessageHelpers.newBuilderFrom(activity.getFilesDir().getAbsolutePath()).append(File.separator).append(activity.getResources().getString(R.string.root_directory)).toString());
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath() + File.separator;
    }

    /**
     * Public Documents folder plus the saved_directory resource, so saved outputs sit outside
     * app-private storage.
     */
    public static String getExternalDirectoryPath(Activity activity) {
        File file = new File(MessageHelpers.newBuilderFrom(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()).append(File.separator).append(activity.getResources().getString(R.string.saved_directory)).toString());
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath() + File.separator;
    }

    /**
     * Only Mp3CONVERT gets an .mp3 extension; every other motion type gets .mp4.
     */
    public static String getExternalOutputFileName(Activity activity, ChangeVideoMotionActivity.MotionType motionType) {
        // The name carries time only down to the second, with an AM/PM marker after it.
        String format = new SimpleDateFormat("yyyyMMddhhmmssa", Locale.getDefault()).format(Calendar.getInstance().getTime());
        if (motionType == ChangeVideoMotionActivity.MotionType.Mp3CONVERT) {
            return getExternalDirectoryPath(activity) + format + ".mp3";
        }
        return getExternalDirectoryPath(activity) + format + ".mp4";
    }

    /**
     * On a screen with density 2.0, 10 dp becomes 20 px.
     */
    public static int dpToPx(Activity activity, float dp) {
        // The cast truncates, so 1.5 px becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    /**
     * Strips from the last dot and keeps any directory part, so "clip.v1.mp4" becomes "clip.v1"; a
     * path whose first dot is at index 0, such as ".hidden", is returned unchanged.
     */
    public static String getFileNameFromPath(String path) {
        return path.indexOf(".") > 0 ? path.substring(0, path.lastIndexOf(".")) : path;
    }

    public static String getVideoDuration(String path) {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(path);
            // A millisecond count as a string; it can be null when the file has no duration.
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            mediaMetadataRetriever.release();
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }

    /**
     * Long.parseLong throws here on null or non-numeric input, since this method has no catch.
     */
    @SuppressLint({"DefaultLocale"})
    public static String getVideoHours(String milliseconds) {
        // Each field is the total in its unit minus what the larger unit took: 3725000 ms gives 1
        // h, 62 - 60 = 2 min and 3725 - 3720 = 5 s, so "01:02:05".
        return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(Long.parseLong(milliseconds)), TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(milliseconds)) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(Long.parseLong(milliseconds))), TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(milliseconds)) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(milliseconds))));
    }

    @SuppressLint({"DefaultLocale"})
    public static String getVideoMinute(String milliseconds) {
        try {
            return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(milliseconds)) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(Long.parseLong(milliseconds))), TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(milliseconds)) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(milliseconds))));
        } catch (Exception e) {
            // Bad input is logged and turned into an empty string rather than thrown.
            Log.e("getVideoMinute", "" + e.toString());
            return "";
        }
    }

    /**
     * Size comes from a decoded frame, so a 1920x1080 video yields {1920, 1080}; no frame yields
     * {0, 0}.
     */
    public static int[] getVideoWidthHeight(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(path);
        } catch (Exception unused) {
            // an unreadable source yields no frame, handled below
        }
        Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime();
        // Released before either result, as the frame no longer needs it.
        try {
            mediaMetadataRetriever.release();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
        if (frameAtTime == null) {
            return new int[]{0, 0};
        }
        int[] widthHeight = new int[]{frameAtTime.getWidth(), frameAtTime.getHeight()};
        return widthHeight;
    }

    /**
     * False when there is no active network at all, not only when it is disconnected.
     */
    public static boolean isConnectingToInternet(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void copyFile(String sourcePath, String destinationPath) throws IOException {
        // A null source does nothing and creates no destination file.
        if (sourcePath != null) {
            // Both streams are closed also when opening the destination or the transfer throws.
            try (FileInputStream fileInputStream = new FileInputStream(sourcePath);
                 FileOutputStream fileOutputStream = new FileOutputStream(destinationPath)) {
                FileChannel sourceChannel = fileInputStream.getChannel();
                FileChannel destinationChannel = fileOutputStream.getChannel();
                // Copies from position 0 through the source's current size directly between the
                // two channels.
                sourceChannel.transferTo(0, sourceChannel.size(), destinationChannel);
            }
        }
    }

    /**
     * Asks the media scanner to index the file so it appears in gallery and media apps.
     */
    public static void broadcastForFileSave(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        activity.sendBroadcast(intent);
    }

    public static File getAndroidMoviesFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    public static String getVideoFilePath() {
        // Uses 24-hour time with no AM/PM marker and a fixed suffix, in the public Movies folder.
        return getAndroidMoviesFolder().getAbsolutePath() + "/" + new SimpleDateFormat("yyyyMM_dd-HHmmss").format(new Date()) + "GPUCameraRecorder.mp4";
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is required, yet
        // the original throwable is thrown unchanged; the return type only lets callers write
        // "throw".
        throw (T) thrown;
    }
}
