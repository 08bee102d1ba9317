// Stand-in for AdMob's com.google.android.gms.ads.AdRequest (Google Mobile Ads is not served here).
package com.google.android.gms.ads;

/**
 * An ad request; it carries nothing, since no ad is ever fetched.
 */
public class AdRequest {

    /**
     * Builds an empty request.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
