/*
 * Shows a popup with a text field, a send control and a clear icon. Send passes the field's text
 * to the listener set by init, then empties the field and closes. The clear icon is visible only
 * while the field holds text, and tapping it empties the field. init must run before send is
 * tapped, since the send handler calls the listener directly.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

public class HuifuPopup extends BasePopupWindow {

    private final EditText etHuifu;
    private HuifuListener listener;

    public HuifuPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_huifu_layout);

        etHuifu = findViewById(R.id.et_huifu);
        TextView tvSend = findViewById(R.id.tv_send);
        ImageView imgEtDel = findViewById(R.id.img_et_del);

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed on exactly as typed, including when it is empty.
                listener.sendMessag(etHuifu.getText().toString());
                etHuifu.setText("");
                dismiss();
            }
        });

        etHuifu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText calls in this class, so clearing
                // the field also hides the icon.
                if (s.toString().length()>0){
                    imgEtDel.setVisibility(View.VISIBLE);
                }else {
                    imgEtDel.setVisibility(View.GONE);
                }
            }
        });
        imgEtDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etHuifu.setText("");
            }
        });


    }

    public void init(HuifuListener listener) {
        this.listener = listener;
    }

    /**
     * Same as the one-argument form, plus a hint built from a fixed prefix, a tab and toname.
     */
    public void init(HuifuListener listener, String toname) {
        this.listener = listener;
        etHuifu.setHint("回复"+"\t" + toname);
    }

    public interface HuifuListener {
        void sendMessag(String content);
    }

}
