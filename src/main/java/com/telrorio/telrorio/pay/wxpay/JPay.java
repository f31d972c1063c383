package com.telrorio.telrorio.pay.wxpay;

import android.app.Activity;

/**
 * Payment facade of the app: one class for both WeChat Pay and Alipay callbacks.
 * <p>
 * BILLING STAND-IN: this build has no WeChat Pay / Alipay integration that can take money (no
 * WeChat or Alipay app, no Alipay SDK, no WXPayEntryActivity for the result). Every payment
 * therefore answers "unpaid": the listener gets {@code onPayError}, never {@code onPaySuccess}.
 * <p>
 * {@code com.telrorio.telrorio.pay.alipay.JPay} is this same class under the name the Alipay
 * callers import (it only extends this one), so {@code JPay.AliPayListener} and
 * {@code JPay.WxPayListener} are the two listeners declared here.
 */
public class JPay {

    /** The WeChat app is not installed, or too old to pay. */
    public static final int WX_NOT_INSTALLED_ERROR = 1;
    /** The pay parameters from the backend are incomplete. */
    public static final int WX_PAY_PARAM_ERROR = 2;
    /** No payment channel in this build (billing stand-in). */
    public static final int PAY_UNAVAILABLE_ERROR = 3;

    private static JPay instance;

    private final Activity activity;

    protected JPay(Activity activity) {
        this.activity = activity;
    }

    /** The facade bound to {@code activity} (the latest caller's activity is kept). */
    public static synchronized JPay getIntance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new JPay(activity);
        }
        return instance;
    }

    /**
     * WeChat Pay with the signed parameters the backend returned for an order (its signMap).
     * Same call as {@link WeiXinPay#startWXPay}; the answer is always unpaid (see the class note).
     */
    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr,
                        String timeStamp, String sign, WxPayListener listener) {
        WeiXinPay.getInstance(activity).startWXPay(appId, partnerId, prepayId, nonceStr, timeStamp,
                sign, listener);
    }

    /** Result of a WeChat payment. */
    public interface WxPayListener {
        void onPaySuccess();

        /** @param errorCode one of the *_ERROR constants; @param message shown-to-user reason */
        void onPayError(int errorCode, String message);

        void onPayCancel();
    }

    /** Result of an Alipay payment; the String of success/cancel is the order (trade) number. */
    public interface AliPayListener {
        void onPaySuccess(String tradeNo);

        /** @param errorCode one of the *_ERROR constants; @param message shown-to-user reason */
        void onPayError(int errorCode, String message);

        void onPayCancel(String tradeNo);
    }
}
