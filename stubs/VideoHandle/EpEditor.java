// Stands in for EpMedia's EpEditor: EpMedia (an FFmpeg build for Android) is not served, so the
// command runs through Debian's ffmpeg instead.
package VideoHandle;

/**
 * Runs an FFmpeg command line given as one string.
 */
public class EpEditor {

    /**
     * `cmd` is ffmpeg's arguments joined by spaces (so no argument may hold one); it is split on
     * them and run by FFmpegCmd.exec, which also says what `duration` is.
     */
    public static void execCmd(String cmd, final long duration, final OnEditorListener listener) {
        FFmpegCmd.exec(("ffmpeg " + cmd).split(" +"), duration, listener);
    }
}
