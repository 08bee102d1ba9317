// Stands in for ExoPlayer 2.9's util.Log: not served at 2.9; MessageHelpers logs warnings through it.
package com.google.android.exoplayer2.util;

/**
 * ExoPlayer's logger, passing straight to android.util.Log.
 */
public final class Log {
    private Log() {
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
