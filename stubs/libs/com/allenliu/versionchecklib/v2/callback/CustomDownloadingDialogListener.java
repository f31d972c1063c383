package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Stand-in for CheckVersionLib's custom progress dialog hook: the dialog is built once and then
 * updated with the download progress in percent (main thread).
 */
public interface CustomDownloadingDialogListener {

    Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle);

    void updateUI(Dialog dialog, int progress, UIData versionBundle);
}
