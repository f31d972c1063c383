/*
 * Shows a popup with two choice rows and a cancel row, and the second constructor also replaces
 * the two choice labels. Callers pass the two choice actions to init, which also makes the cancel
 * row close the popup.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

public class FilePickerPopup extends BasePopupWindow {

    private final TextView tvPhoto;
    private final TextView tvFile;
    private final TextView tvCannel;

    public FilePickerPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_file_picker);

        tvPhoto = findViewById(R.id.tv_photo);
        tvFile = findViewById(R.id.tv_file);
        tvCannel = findViewById(R.id.tv_cannel);

    }

    public FilePickerPopup(Context context, String photoStr, String fileStr) {
        super(context);
        setContentView(R.layout.popup_file_picker);

        tvPhoto = findViewById(R.id.tv_photo);
        tvFile = findViewById(R.id.tv_file);
        tvCannel = findViewById(R.id.tv_cannel);

        tvPhoto.setText(photoStr);
        tvFile.setText(fileStr);
    }

    /**
     * No row has a click handler until this runs, and it adds no dismiss to the two choice rows.
     */
    public void init(View.OnClickListener clickPhoto, View.OnClickListener clickFile) {
        tvPhoto.setOnClickListener(clickPhoto);
        tvFile.setOnClickListener(clickFile);
        tvCannel.setOnClickListener(v -> dismiss());
    }



}
