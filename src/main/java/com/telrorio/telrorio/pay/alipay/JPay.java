package com.telrorio.telrorio.pay.alipay;

import android.app.Activity;

/**
 * The payment facade under the name the Alipay callers import: it is
 * {@link com.telrorio.telrorio.pay.wxpay.JPay} (which declares both {@code AliPayListener} and
 * {@code WxPayListener}), nothing added. BILLING STAND-IN: payments answer unpaid, never success.
 */
public class JPay extends com.telrorio.telrorio.pay.wxpay.JPay {

    private JPay(Activity activity) {
        super(activity);
    }
}
