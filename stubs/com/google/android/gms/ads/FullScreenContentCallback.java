// Stand-in for AdMob's com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads is not
// served here).
package com.google.android.gms.ads;

/**
 * Events of a full-screen ad that SplashScreenActivity handles. The bodies are empty so a caller
 * overrides only the events it needs.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
