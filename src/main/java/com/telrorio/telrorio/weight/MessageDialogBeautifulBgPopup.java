/*
 * Shows a message popup over an image background, with a title, content, a main button, an
 * optional left button and a close icon that dismisses. init fills text and listeners for a one-
 * or two-button layout, and initLine also adds line spacing to the content. The two setLlBgDefalut
 * methods swap the background image between two drawables. Views keep whatever an earlier call set
 * until another call changes them.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

public class MessageDialogBeautifulBgPopup extends BasePopupWindow {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvBtn;
    private TextView tvBtnLeft;
    private ImageView imgClose;
    private ImageView imgBg;


    public MessageDialogBeautifulBgPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_message_beautiful_bg_dialog);

        imgBg = findViewById(R.id.img_bg);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvBtn = findViewById(R.id.tv_btn);
        tvBtnLeft = findViewById(R.id.tv_btn_left);
        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * One-button form: it hides the left button and wires only the main one.
     */
    public void init(String titleStr,
                     String contentStr,
                     String btnStr, View.OnClickListener listener) {
        tvTitle.setText(titleStr);
        tvContent.setText(contentStr);
        tvBtn.setText(btnStr);
        tvBtn.setOnClickListener(listener);
        tvBtnLeft.setVisibility(View.GONE);
    }

    /**
     * Two-button form: it shows the left button again in case the one-button form hid it.
     */
    public void init(String titleStr,
                     String contentStr,
                     String btnLeftStr, View.OnClickListener listenerLeft,
                     String btnStr, View.OnClickListener listener) {
        tvTitle.setText(titleStr);
        tvContent.setText(contentStr);
        tvBtn.setText(btnStr);
        tvBtn.setOnClickListener(listener);
        tvBtnLeft.setVisibility(View.VISIBLE);
        tvBtnLeft.setText(btnLeftStr);
        tvBtnLeft.setOnClickListener(listenerLeft);
    }


    /**
     * Leaves the left button's visibility as an earlier call left it. setLineSpacing(15, 1) adds
     * 15 px between lines and keeps the normal multiplier.
     */
    public void initLine(String titleStr,
                     String contentStr,
                     String btnStr, View.OnClickListener listener) {
        tvTitle.setText(titleStr);
        tvContent.setLineSpacing(15,1);
        tvContent.setText(contentStr);
        tvBtn.setText(btnStr);
        tvBtn.setOnClickListener(listener);
    }


    /**
     * Either setter can be called any time after construction; the one called last decides the
     * image shown.
     */
    public void setLlBgDefalut(){
        imgBg.setImageDrawable(getContext().getDrawable(R.drawable.ic_renzheng_popup_dialog_bg));
    }
    public void setLlBgDefalut2(){
        imgBg.setImageDrawable(getContext().getDrawable(R.drawable.ic_minishop_popup_msg_bg));
    }



}
