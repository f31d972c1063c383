/*
 * Shows a popup with a fixed web address and two buttons. Cancel only closes it. Copy puts the
 * displayed text on the system clipboard as plain text labelled "url", closes the popup and shows
 * a short toast confirming the copy.
 */
package com.telrorio.telrorio.weight;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

public class ToComputerPopup extends BasePopupWindow {

    public ToComputerPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_to_computer);
        TextView tvAddress = findViewById(R.id.tv_address);
        TextView tvCancel = findViewById(R.id.tv_cannel);
        TextView tvCopy = findViewById(R.id.tv_copy);
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        // The text set here is what the copy button reads back, so changing the shown address also
        // changes what is copied.
        tvAddress.setText("https://www.pcsite.example/pc/#/issue");
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("url", tvAddress.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // The toast goes through ToastUtils rather than the popup's views, so it still
                // appears after dismiss.
                dismiss();
                ToastUtils.showShort("内容已复制");
            }
        });
    }

}
