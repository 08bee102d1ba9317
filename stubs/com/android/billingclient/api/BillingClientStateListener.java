// Stands in for Google Play Billing's BillingClientStateListener (com.android.billingclient:billing),
// which Maven Central does not serve. The real one also has onBillingServiceDisconnected, which the
// stand-in never calls, so it is left out.
package com.android.billingclient.api;

/**
 * Told when the connection started by BillingClient.startConnection is set up.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
