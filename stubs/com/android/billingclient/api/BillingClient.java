// Stands in for Google Play Billing's BillingClient (com.android.billingclient:billing), which Maven
// Central does not serve. There is no Play Store here, so every purchase flow answers
// BILLING_UNAVAILABLE with no purchases; only test code can make it answer paid (testPurchase).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Connects to the billing service and runs purchase flows, reporting each answer to the
 * PurchasesUpdatedListener on the main looper, as the real client does.
 */
public class BillingClient {
    /**
     * Set by test code only (PaidPurchaseForTests, in src/test): a purchase flow for this
     * purchase's product then answers paid with it. Package-private, so the app cannot set it and
     * always gets the unpaid answer.
     */
    static Purchase testPurchase;

    /** The response codes used here, with the real library's values. */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Nothing to enable: no purchase here is ever left pending. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Setup always succeeds; it is the purchase itself that cannot be paid here. */
    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /**
     * Shows no payment sheet. The answer goes to the listener on the main looper and is also
     * returned, as the real client does for a flow that cannot start.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase paid = testPurchase != null && testPurchase.getSku().equals(params.sku) ? testPurchase : null;
        BillingResult result = new BillingResult(paid != null ? BillingResponseCode.OK : BillingResponseCode.BILLING_UNAVAILABLE);
        mainHandler.post(() -> listener.onPurchasesUpdated(result, paid != null ? Collections.singletonList(paid) : null));
        return result;
    }
}
