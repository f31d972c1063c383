package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet explaining a platform-operated ("平台自营") demand (layout
 * popup_ziying_info_buttom_layout): such a demand is handled by the platform itself and takes no
 * sign-ups. Its button and the close icon dismiss it.
 */
public class ZiyingInfoPopup extends BasePopupWindow {

    public ZiyingInfoPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_ziying_info_buttom_layout);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        findViewById(R.id.tv_sure).setOnClickListener(close);
        findViewById(R.id.img_close).setOnClickListener(close);
    }
}
