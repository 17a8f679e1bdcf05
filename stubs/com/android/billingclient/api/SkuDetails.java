// Stand-in for Google Play Billing: a product on sale. The stand-in offers none, so none is ever made.
package com.android.billingclient.api;

public class SkuDetails {

    private SkuDetails() {
    }
}
