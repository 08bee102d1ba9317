// Stands in for Google Play Billing's Purchase (com.android.billingclient:billing), which Maven
// Central does not serve.
package com.android.billingclient.api;

/**
 * A paid product. Only test code builds one (through PaidPurchaseForTests, in src/test); the real
 * class is built from the Play Store's answer.
 */
public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
