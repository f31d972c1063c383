package com.lzy.safecheck.task;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import com.lzy.safecheck.ISafeCheck;

/**
 * Stand-in for SafeCheck's debug check: fails when the app is built debuggable or a debugger is
 * attached.
 */
public class DebugCheckTask implements ISafeCheck {

    private final Activity activity;

    public DebugCheckTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String getTag() {
        return "DebugCheckTask";
    }

    @Override
    public boolean check() {
        boolean debuggable = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return !debuggable && !Debug.isDebuggerConnected();
    }
}
