package com.android.billingclient.api;

/**
 * Test code's only way to make the billing stand-in answer paid; it lies among the tests alone.
 */
public class PaidPurchaseForTests {

    /** The next purchase flows for this product answer paid; null brings back the unpaid answer. */
    public static void answerPaid(String sku) {
        BillingClient.testPurchase = sku == null ? null : new Purchase(sku);
    }
}
