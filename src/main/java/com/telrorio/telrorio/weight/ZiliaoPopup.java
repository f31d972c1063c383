package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Asks the user to complete their profile before opening a detail page (layout popup_ziliao_show).
 * "去完善" runs the caller's listener (which opens the settings page and dismisses); "暂不" and the
 * close icon dismiss.
 */
public class ZiliaoPopup extends BasePopupWindow {

    private final View tvSubmit;

    public ZiliaoPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_ziliao_show);
        tvSubmit = findViewById(R.id.tv_submit);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        findViewById(R.id.tv_cannel).setOnClickListener(close);
        findViewById(R.id.img_close).setOnClickListener(close);
    }

    public void init(View.OnClickListener toComplete) {
        tvSubmit.setOnClickListener(toComplete);
    }
}
