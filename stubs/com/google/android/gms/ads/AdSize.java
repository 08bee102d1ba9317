// Stand-in for AdMob's com.google.android.gms.ads.AdSize (Google Mobile Ads is not served here).
package com.google.android.gms.ads;

/**
 * A banner size; no ad is filled, so no size is ever laid out.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
