// Stand-in for Google Play Billing: takes no payment. Setup finishes OK, no products are offered,
// a launched purchase flow answers USER_CANCELED, and the only purchases owned are those a test
// adds itself with addPurchaseForTest. Answers come later on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Play Billing's build() throws IllegalArgumentException when no purchases listener was
         * set or pending purchases were not enabled, while this stub builds a client either way.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static final List<Purchase> owned = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Tests only: the user owns this purchase from now on, until it is consumed. */
    public static synchronized void addPurchaseForTest(Purchase purchase) {
        owned.add(purchase);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The skuType argument is ignored and every owned purchase comes back, where Play Billing
     * returns only the purchases of the type asked for.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        synchronized (BillingClient.class) {
            return new Purchase.PurchasesResult(new ArrayList<>(owned));
        }
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Purchase cancelled"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean removed = false;
        synchronized (BillingClient.class) {
            for (Purchase p : owned) {
                if (p.getPurchaseToken().equals(params.getPurchaseToken())) {
                    removed = owned.remove(p);
                    break;
                }
            }
        }
        BillingResult result = removed
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        post(() -> responseListener.onConsumeResponse(result, params.getPurchaseToken()));
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
