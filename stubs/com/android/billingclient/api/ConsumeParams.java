// Stand-in for Google Play Billing: which purchase to consume.
package com.android.billingclient.api;

public class ConsumeParams {

    public static final class Builder {
        private String purchaseToken;

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Builds even with no token set, unlike Play Billing, whose build() throws
         * IllegalArgumentException.
         */
        public ConsumeParams build() {
            return new ConsumeParams(purchaseToken);
        }
    }

    private final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    String getPurchaseToken() {
        return purchaseToken;
    }
}
