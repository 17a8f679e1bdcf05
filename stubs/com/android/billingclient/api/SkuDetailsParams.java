// Stand-in for Google Play Billing: which products to look up. The stand-in offers none, so it keeps nothing.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {

    public static final class Builder {
        private Builder() {
        }

        /**
         * The list is dropped here, while Play Billing keeps it for the lookup.
         */
        public Builder setSkusList(List<String> skus) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }

    private SkuDetailsParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
