package com.telrorio.telrorio.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Alipay helper.
 * <p>
 * BILLING STAND-IN: there is no Alipay SDK in this build, so the signed order string the backend
 * returned cannot be paid. {@link #startAliPay} answers "unpaid": the listener gets
 * {@code onPayError} with a clear message (also shown as a toast), never {@code onPaySuccess}.
 * The callback arrives on the main thread after the call returns.
 */
public class Alipay {

    private static Alipay instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Alipay(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Alipay getInstance(Activity activity) {
        if (instance == null) {
            instance = new Alipay(activity);
        }
        return instance;
    }

    /** @param orderInfo the signed order string from the backend */
    public void startAliPay(String orderInfo, final JPay.AliPayListener listener) {
        final int code = JPay.PAY_UNAVAILABLE_ERROR;
        final String message = TextUtils.isEmpty(orderInfo)
                ? "支付订单信息为空，订单未支付"
                : "当前版本暂不支持支付宝支付，订单未支付";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.onPayError(code, message);
                }
            }
        });
    }
}
