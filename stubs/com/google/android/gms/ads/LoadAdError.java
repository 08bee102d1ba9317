// Stand-in for AdMob's com.google.android.gms.ads.LoadAdError (Google Mobile Ads is not served here).
package com.google.android.gms.ads;

/**
 * The error a failed ad load reports; here every load fails with code 3, "No fill.".
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
