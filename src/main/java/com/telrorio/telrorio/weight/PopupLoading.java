package com.telrorio.telrorio.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Loading indicator over the page while a request runs (layout view_dialog_loding: a spinning
 * img_loading and "加载中…"). Centred, screen not dimmed; the base pages show and dismiss it.
 */
public class PopupLoading extends BasePopupWindow {

    public PopupLoading(Context context) {
        super(context);
        setContentView(R.layout.view_dialog_loding);
        setPopupGravity(Gravity.CENTER);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
