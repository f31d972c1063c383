package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet to choose how to pay (layout popup_pay): WeChat Pay or Alipay. The two rows run the
 * caller's listeners (which dismiss it); "取消" dismisses.
 */
public class PayPopup extends BasePopupWindow {

    private final View llWxPay;
    private final View llAliPay;

    public PayPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_pay);
        llWxPay = findViewById(R.id.ll_wx_pay);
        llAliPay = findViewById(R.id.ll_ali_pay);
        findViewById(R.id.tv_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void initAllPay(View.OnClickListener wxPay, View.OnClickListener aliPay) {
        llWxPay.setOnClickListener(wxPay);
        llAliPay.setOnClickListener(aliPay);
    }
}
