// Stand-in for Play services' obfuscated measurement service com.google.android.gms.measurement.internal.zzfv
// and the logger chain behind its zzay(), called by MessageHelpers (play-services-measurement is not
// served here).
package com.google.android.gms.measurement.internal;

import android.util.Log;

/**
 * Measurement service; only its logger is used.
 */
public class zzfv {
    private final Logger logger = new Logger();

    public Logger zzay() {
        return logger;
    }

    /**
     * Hands out one sink per log level.
     */
    public static class Logger {
        private final Sink debug = new Sink(Log.DEBUG);
        private final Sink info = new Sink(Log.INFO);
        private final Sink error = new Sink(Log.ERROR);

        public Sink zzd() {
            return debug;
        }

        public Sink zzj() {
            return info;
        }

        public Sink zzk() {
            return error;
        }
    }

    /**
     * Writes messages to android.util.Log at one level.
     */
    public static class Sink {
        private final int priority;

        Sink(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, "Measurement", message);
        }
    }
}
