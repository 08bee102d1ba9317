// Stands in for EpMedia's FFmpegCmd: EpMedia (an FFmpeg build for Android) is not served, so the
// command runs through Debian's ffmpeg instead.
package VideoHandle;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs an FFmpeg command off the calling thread and reports on it from ffmpeg's own output and
 * exit status.
 */
public class FFmpegCmd {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * `cmds` is the command line as its arguments, "ffmpeg" first; each is passed whole, so one
     * may hold spaces or commas. An existing output is overwritten. `duration` is the output's
     * expected length in the unit progress is measured against: the processed time in
     * microseconds is divided by it; 0 or less reports no progress.
     */
    public static void exec(String[] cmds, final long duration, final OnEditorListener listener) {
        final List<String> args = new ArrayList<>(Arrays.asList(cmds));
        args.add(1, "-y");
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status;
                String lastLine = null;
                try {
                    // No stdin, so ffmpeg never waits for an answer to a prompt.
                    Process process = new ProcessBuilder(args).redirectInput(new File("/dev/null"))
                            .redirectOutput(new File("/dev/null")).start();
                    BufferedReader stderr = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                    // ffmpeg ends its progress lines with '\r', which readLine also splits on.
                    for (String line; (line = stderr.readLine()) != null; lastLine = line) {
                        Matcher m = TIME.matcher(line);
                        if (m.find() && duration > 0) {
                            long micros = (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1000000
                                    + Math.round(Double.parseDouble(m.group(3)) * 1000000);
                            listener.onProgress(micros / (float) duration);
                        }
                    }
                    status = process.waitFor();
                } catch (Exception e) {
                    Log.e("FFmpegCmd", "ffmpeg did not run", e);
                    status = -1;
                }
                if (status == 0) {
                    listener.onSuccess();
                } else {
                    Log.e("FFmpegCmd", "ffmpeg failed (" + status + "): " + lastLine);
                    listener.onFailure();
                }
            }
        }).start();
    }
}
