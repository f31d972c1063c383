/*
 * Plain dialog that only sets popup_update as its content, with no listeners or logic of its own.
 */
package com.telrorio.telrorio.weight;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telrorio.telrorio.R;

public class UpdateVersionDialog extends Dialog {
    public UpdateVersionDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.popup_update);
    }
}
