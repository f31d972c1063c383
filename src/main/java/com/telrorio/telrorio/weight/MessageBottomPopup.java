/*
 * Shows a bottom message popup with a title, content text, a submit area and a cancel area that
 * can be hidden, and the close icon dismisses it. Each init overload fills the views for one
 * button layout. Because each overload only overwrites the views it touches, text or listeners
 * from an earlier call stay wherever a later call does not reset them.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

public class MessageBottomPopup extends BasePopupWindow {

    private final ImageView imgClose;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final LinearLayout llSubmit;
    private final LinearLayout llCannel;
    private final TextView tvBtnLeft;
    private final TextView tvBtnRight;

    /**
     * The close icon is wired here, so it works whichever init is used, or none.
     */
    public MessageBottomPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_message_bottom_layout);

        imgClose = findViewById(R.id.img_close);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        llSubmit = findViewById(R.id.ll_submit);
        llCannel = findViewById(R.id.ll_cannel);
        tvBtnLeft = findViewById(R.id.tv_btn_left);
        tvBtnRight = findViewById(R.id.tv_btn_right);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * One-button form: hides the cancel area and sets only the submit label. The title keeps its
     * layout or earlier text.
     */
    public void init(String content,
                     String btnRight, View.OnClickListener SubmitOnClickListener) {
        tvContent.setText(content);
        tvBtnLeft.setText(btnRight);
        llSubmit.setOnClickListener(SubmitOnClickListener);
        llCannel.setVisibility(View.GONE);
    }

    /**
     * One-button form with a title: it hides the cancel area, writes btnRight to tvBtnLeft and
     * puts the listener on the submit area.
     */
    public void init(String title,
                     String content,
                     String btnRight, View.OnClickListener SubmitOnClickListener) {
        tvTitle.setText(title);
        tvContent.setText(content);
        tvBtnLeft.setText(btnRight);
        llSubmit.setOnClickListener(SubmitOnClickListener);
        llCannel.setVisibility(View.GONE);
    }

    /**
     * Two-button form: leftStr labels tvBtnLeft with the submit listener on llSubmit, and rightStr
     * labels tvBtnRight with the cancel listener on llCannel. The cancel area is made visible
     * again in case a one-button call hid it.
     */
    public void init(
            String content,
            String leftStr, View.OnClickListener SubmitOnClickListener,
            String rightStr, View.OnClickListener cannelOnClickListener) {
        tvContent.setText(content);
        llSubmit.setOnClickListener(SubmitOnClickListener);
        tvBtnLeft.setText(leftStr);
        tvBtnRight.setText(rightStr);
        llCannel.setOnClickListener(cannelOnClickListener);
        llCannel.setVisibility(View.VISIBLE);
    }
}
