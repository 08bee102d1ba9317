// Stands in for Google Play Billing's BillingFlowParams (com.android.billingclient:billing), which
// Maven Central does not serve.
package com.android.billingclient.api;

/**
 * Names the product a purchase flow is for.
 */
public class BillingFlowParams {
    final String sku;

    private BillingFlowParams(String sku) {
        this.sku = sku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String sku;

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(sku);
        }
    }
}
