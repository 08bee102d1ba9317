// Stands in for Google Play Billing's PurchasesUpdatedListener (com.android.billingclient:billing),
// which Maven Central does not serve.
package com.android.billingclient.api;

import java.util.List;

/**
 * Receives the answer of a purchase flow; purchases is null when nothing was bought.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
