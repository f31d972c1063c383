package com.telrorio.telrorio.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Two-button dialog around a multi-line input (layout popup_message_dialog_edit_cannel), e.g. to
 * edit the shop introduction. The right button hands the typed text to an {@link EditSaveListener};
 * the left button runs the caller's listener. Neither dismisses by itself; the close icon does.
 */
public class MessageDialogEditPopup extends BasePopupWindow {

    private final TextView tvTitle;
    private final EditText etContent;
    private final TextView tvBtnLeft;
    private final TextView tvBtnRight;

    public MessageDialogEditPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_message_dialog_edit_cannel);

        tvTitle = findViewById(R.id.tv_title);
        etContent = findViewById(R.id.et_content);
        tvBtnLeft = findViewById(R.id.tv_btn_left);
        tvBtnRight = findViewById(R.id.tv_btn_right);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // keep the input above the soft keyboard
        setKeyboardAdaptive(true);
    }

    /**
     * An empty title hides the title row. {@code save} receives the text as typed (not trimmed).
     */
    public void init(String title, String leftText, View.OnClickListener leftListener,
                     String rightText, final EditSaveListener save) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvBtnLeft.setText(leftText);
        tvBtnLeft.setOnClickListener(leftListener);
        tvBtnRight.setText(rightText);
        tvBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (save != null) {
                    save.editSave(etContent.getText().toString());
                }
            }
        });
    }

    /** Prefills the input (null clears it), cursor at the end. */
    public void setEditContent(String content) {
        String value = content == null ? "" : content;
        etContent.setText(value);
        etContent.setSelection(etContent.getText().length());
    }

    public interface EditSaveListener {
        void editSave(String content);
    }
}
