package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Tells why a points exchange cannot be made (layout popup_jifen_duihuan_error_dialog_cannel),
 * e.g. another membership is still active. Its button and the close icon dismiss it.
 */
public class MessageJifenDuihuanErrorPopup extends BasePopupWindow {

    private final TextView tvTitle;
    private final TextView tvContent;

    public MessageJifenDuihuanErrorPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_jifen_duihuan_error_dialog_cannel);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        findViewById(R.id.tv_btn).setOnClickListener(close);
        findViewById(R.id.img_close).setOnClickListener(close);
    }

    /**
     * @param content the reason, e.g. "您的畅享会员生效中，请到期后再兑换"
     * @param name    the product that could not be exchanged, e.g. "悦享会员"; titles the dialog
     */
    public void init(String content, String name) {
        tvTitle.setText(name + "兑换");
        tvContent.setText(content);
    }
}
