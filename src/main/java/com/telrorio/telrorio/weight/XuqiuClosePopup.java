/*
 * Confirmation popup with a close icon, title, content text and submit area. The caller supplies
 * what submit does through one of two init overloads. One keeps the layout's own texts and the
 * other replaces them. Only the close icon dismisses the popup by itself, so a submit listener
 * must call dismiss if it should close.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

public class XuqiuClosePopup extends BasePopupWindow {
    private final LinearLayout llSubmit ;
    private final TextView tvContent ;
    private final TextView tvTitle;
    private final TextView tvSubmit;
    public XuqiuClosePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_xuqiu_close);
        ImageView imgClose = (ImageView)this.findViewById(R.id.img_close);
        tvContent = (TextView)this.findViewById(R.id.tv_content);
        tvTitle = (TextView)this.findViewById(R.id.tv_title);
        tvSubmit = (TextView)this.findViewById(R.id.tv_submit);
        llSubmit = (LinearLayout)this.findViewById(R.id.ll_submit);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    /**
     * Keeps the title, content and button text from the layout and only attaches the submit
     * action.
     */
    public void init(View.OnClickListener o){
        llSubmit.setOnClickListener(o);
    }

    /**
     * Replaces all three texts each time it is called, then attaches the submit action.
     */
    public void init(String title,String content,String submit,View.OnClickListener o){
        tvTitle.setText(title);
        tvContent.setText(content);
        tvSubmit.setText(submit);
        llSubmit.setOnClickListener(o);
    }
}
