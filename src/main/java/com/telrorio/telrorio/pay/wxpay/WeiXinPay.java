package com.telrorio.telrorio.pay.wxpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay helper.
 * <p>
 * BILLING STAND-IN: the signed parameters are checked as a WeChat {@link PayReq}, but the request
 * is never sent, because this build has no WeChat Pay result screen (WXPayEntryActivity) and does
 * not take money. The listener always gets {@code onPayError} ("unpaid"), never
 * {@code onPaySuccess}; the user sees a short toast with the reason. The callback arrives on the
 * main thread after the call returns.
 */
public class WeiXinPay {

    private static WeiXinPay instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private WeiXinPay(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized WeiXinPay getInstance(Context context) {
        if (instance == null) {
            instance = new WeiXinPay(context);
        }
        return instance;
    }

    /** Arguments are the backend's signMap: appid, partnerid, prepayid, noncestr, timestamp, sign. */
    public void startWXPay(String appId, String partnerId, String prepayId, String nonceStr,
                           String timeStamp, String sign, JPay.WxPayListener listener) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;

        final int code;
        final String message;
        if (TextUtils.isEmpty(appId) || !req.checkArgs()) {
            code = JPay.WX_PAY_PARAM_ERROR;
            message = "支付参数错误，订单未支付";
        } else if (!wechatCanPay(appId)) {
            code = JPay.WX_NOT_INSTALLED_ERROR;
            message = "未安装微信或微信版本过低，订单未支付";
        } else {
            code = JPay.PAY_UNAVAILABLE_ERROR;
            message = "当前版本暂不支持微信支付，订单未支付";
        }
        answerUnpaid(listener, code, message);
    }

    private boolean wechatCanPay(String appId) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
            return api != null && api.isWXAppInstalled();
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void answerUnpaid(final JPay.WxPayListener listener, final int code, final String message) {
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
