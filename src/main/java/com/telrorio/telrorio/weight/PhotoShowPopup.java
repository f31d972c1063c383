package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet shown on a picked photo (layout popup_photo_show): view it large or delete it. The
 * two rows run the caller's listeners (which dismiss it); "取消" dismisses. Same pattern as
 * {@link FilePickerPopup}.
 */
public class PhotoShowPopup extends BasePopupWindow {

    private final View tvLook;
    private final View tvDelete;

    public PhotoShowPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_photo_show);
        tvLook = findViewById(R.id.tv_look);
        tvDelete = findViewById(R.id.tv_delete);
        findViewById(R.id.tv_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void init(View.OnClickListener look, View.OnClickListener delete) {
        tvLook.setOnClickListener(look);
        tvDelete.setOnClickListener(delete);
    }
}
