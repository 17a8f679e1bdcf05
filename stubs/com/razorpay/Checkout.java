// Stand-in for the Razorpay checkout SDK: takes no payment. open() answers the activity's
// onPaymentError later on the main looper; only a test's own call to succeedNextForTest()
// makes the next checkout answer onPaymentSuccess.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    /** The code given to onPaymentError: the buyer left the checkout without paying. */
    private static final int PAYMENT_CANCELED = 0;

    private static boolean succeedNext;

    /** Tests only: the next open() answers onPaymentSuccess. */
    public static synchronized void succeedNextForTest() {
        succeedNext = true;
    }

    public void setKeyID(String keyId) {
    }

    public void setImage(int drawableRes) {
    }

    /**
     * Options, key and image are all ignored and no payment screen opens, unlike the SDK; only the
     * succeedNext flag decides the result.
     */
    public void open(Activity activity, JSONObject options) {
        final boolean paid;
        synchronized (Checkout.class) {
            paid = succeedNext;
            succeedNext = false;
        }
        final PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                listener.onPaymentSuccess("pay_test_" + System.currentTimeMillis());
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled");
            }
        });
    }
}
