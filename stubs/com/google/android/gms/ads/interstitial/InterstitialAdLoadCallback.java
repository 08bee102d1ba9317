// Stand-in for AdMob's com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (Google Mobile
// Ads is not served here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Outcome of InterstitialAd.load. The bodies are empty so a caller overrides only the outcomes it
 * needs.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
