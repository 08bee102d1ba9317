// Stand-in for Play services' obfuscated ads logger com.google.android.gms.internal.ads.zzccn, called by
// MessageHelpers (Google Mobile Ads is not served here).
package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Ads error logging.
 */
public final class zzccn {
    public static void zzg(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
