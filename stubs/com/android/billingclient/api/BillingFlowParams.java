// Stand-in for Google Play Billing: the product a purchase flow is for.
package com.android.billingclient.api;

public class BillingFlowParams {

    public static final class Builder {
        private Builder() {
        }

        /**
         * The product is dropped here, while Play Billing keeps it for the flow.
         */
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }

    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
