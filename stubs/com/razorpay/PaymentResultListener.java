// Stand-in for the Razorpay checkout SDK: the result callbacks an activity that opens a checkout implements.
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String description);
}
