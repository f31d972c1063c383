/*
 * Dialog built from a caller-given theme and layout resource that cannot be dismissed by touching
 * outside it.
 */
package com.telrorio.telrorio.weight;

import android.app.Dialog;
import android.content.Context;

/**
 * 版本更新提示dialog
 */

public class VersionBaseDialog extends Dialog {
    public VersionBaseDialog(Context context, int theme, int res) {
        super(context, theme);
        setContentView(res);
        this.res = res;
        this.setCanceledOnTouchOutside(false);
    }

    private int res;


}
