// Stand-in for AdMob's com.google.android.gms.ads.AdListener (Google Mobile Ads is not served here).
package com.google.android.gms.ads;

/**
 * Events of a banner load. The bodies are empty so a caller overrides only the events it needs.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
