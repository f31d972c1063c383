package com.telrorio.telrorio.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Explains why a permission is asked for while the system permission dialog is up (layout
 * popup_message_permission). It sits at the top of the screen without dimming it, so the system
 * dialog stays readable; the page dismisses it when the permission result comes back.
 */
public class MessageDialogPermissionPopup extends BasePopupWindow {

    private final TextView tvTitle;
    private final TextView tvContent;

    public MessageDialogPermissionPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_message_permission);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /** @param title e.g. "存储权限使用说明"; @param content what the permission is used for */
    public void init(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
    }
}
