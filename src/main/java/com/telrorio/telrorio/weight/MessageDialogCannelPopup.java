/*
 * Shows a dialog with a title, content, left and right buttons, and a close icon that dismisses
 * it. The init overloads and initNoCannel set text and click listeners for different button
 * setups, and one overload also replaces the background. initColor picks the text color of each
 * button. Each call overwrites only the views it touches, so visibility or listeners from an
 * earlier call carry over.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

public class MessageDialogCannelPopup extends BasePopupWindow {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvBtnLeft;
    private TextView tvBtnRight;
    private ImageView imgClose;
    private final LinearLayout llBg;

    public MessageDialogCannelPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_message_dialog_cannel);

        tvTitle = findViewById(R.id.tv_title);
        llBg = findViewById(R.id.ll_bg);
        tvContent = findViewById(R.id.tv_content);
        tvBtnLeft = findViewById(R.id.tv_btn_left);
        tvBtnRight = findViewById(R.id.tv_btn_right);
        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The right button runs the caller's listener. The left button only dismisses and keeps its
     * layout text, since this form sets none.
     */
    public void init(String titleStr,
                     String contentStr,
                     String btnRight, View.OnClickListener SubmitOnClickListener) {
        tvTitle.setText(titleStr);
        tvContent.setText(contentStr);
        tvBtnRight.setText(btnRight);
        tvBtnRight.setOnClickListener(SubmitOnClickListener);
        tvBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Hides the left button but still gives it a dismiss listener. No other method here sets it
     * visible again, so it stays hidden for later init calls on this instance.
     */
    public void initNoCannel(String titleStr,
                     String contentStr,
                     String btnRight, View.OnClickListener SubmitOnClickListener) {
        tvTitle.setText(titleStr);
        tvContent.setText(contentStr);
        tvBtnRight.setText(btnRight);
        tvBtnRight.setOnClickListener(SubmitOnClickListener);
        tvBtnLeft.setVisibility(View.GONE);
        tvBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Both listeners come from the caller, so neither button dismisses by itself here.
     */
    public void init(String titleStr,
                     String contentStr,
                     String btnLeftStr, View.OnClickListener listenerLeft,
                     String btnRightStr, View.OnClickListener listenerRight) {
        tvTitle.setText(titleStr);
        tvContent.setText(contentStr);
        tvBtnLeft.setText(btnLeftStr);
        tvBtnRight.setText(btnRightStr);
        tvBtnLeft.setOnClickListener(listenerLeft);
        tvBtnRight.setOnClickListener(listenerRight);
    }

    /**
     * Same as the two-listener form, then replaces llBg's background with the drawable whose
     * resource id is rBg.
     */
    public void init(String titleStr,
                     String contentStr,
                     String btnLeftStr, View.OnClickListener listenerLeft,
                     String btnRightStr, View.OnClickListener listenerRight, int rBg) {
        tvTitle.setText(titleStr);
        tvContent.setText(contentStr);
        tvBtnLeft.setText(btnLeftStr);
        tvBtnRight.setText(btnRightStr);
        tvBtnLeft.setOnClickListener(listenerLeft);
        tvBtnRight.setOnClickListener(listenerRight);
        llBg.setBackground(getContext().getDrawable(rBg));
    }

    /**
     * Each flag picks the main color when true and the content font color when false, e.g. (true,
     * false) highlights only the left button.
     */
    public void initColor(boolean selected1, boolean selected2) {
        if (selected1) {
            tvBtnLeft.setTextColor(getContext().getResources().getColor(R.color.colorMain));
        } else {
            tvBtnLeft.setTextColor(getContext().getResources().getColor(R.color.colorFontContent));
        }

        if (selected2) {
            tvBtnRight.setTextColor(getContext().getResources().getColor(R.color.colorMain));
        } else {
            tvBtnRight.setTextColor(getContext().getResources().getColor(R.color.colorFontContent));
        }
    }

}
