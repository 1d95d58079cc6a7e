// Plain stand-in for Google Play Billing (not served): which product a purchase flow is for.
package com.android.billingclient.api;

public final class BillingFlowParams {
    final String productId;

    private BillingFlowParams(String productId) {
        this.productId = productId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.productId = skuDetails.getSku();
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(productId);
        }
    }
}
