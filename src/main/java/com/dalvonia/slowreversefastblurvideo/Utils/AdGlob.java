package com.dalvonia.slowreversefastblurvideo.Utils;

/**
 * Ad unit ids and the home-screen ad flag in use. AdsResponseCallback replaces the ids with the
 * served config; until then they hold the same "0a" placeholder it uses for a missing id.
 */
public class AdGlob {
    public static String Banner = "0a";
    public static String Interstitial = "0a";
    public static String Native_Advanced = "0a";
    // The "HomeScreeAds" node as text; "null" is what a missing node reads as.
    public static String checkAd = "null";
}
