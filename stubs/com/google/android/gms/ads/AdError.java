// Stand-in for AdMob's com.google.android.gms.ads.AdError (Google Mobile Ads is not served here).
package com.google.android.gms.ads;

/**
 * Why an ad could not be loaded or shown: a code, a message and the domain that raised it.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
