// Stands in for Google Play Billing's BillingResult (com.android.billingclient:billing), which Maven
// Central does not serve.
package com.android.billingclient.api;

/**
 * The outcome of a billing call, as a BillingClient.BillingResponseCode.
 */
public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
