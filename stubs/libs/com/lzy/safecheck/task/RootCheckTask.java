package com.lzy.safecheck.task;

import android.app.Activity;

import com.lzy.safecheck.ISafeCheck;

import java.io.File;

/**
 * Stand-in for SafeCheck's root check: fails when an su binary exists in one of the usual places.
 */
public class RootCheckTask implements ISafeCheck {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/su/bin/su", "/vendor/bin/su"
    };

    public RootCheckTask(Activity activity) {
    }

    @Override
    public String getTag() {
        return "RootCheckTask";
    }

    @Override
    public boolean check() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return false;
            }
        }
        return true;
    }
}
