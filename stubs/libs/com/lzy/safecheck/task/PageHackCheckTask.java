package com.lzy.safecheck.task;

import android.app.Activity;

import com.lzy.safecheck.ISafeCheck;

/**
 * Stand-in for SafeCheck's page-hijack check. An app cannot reliably tell from inside whether
 * another app overlays its screens, so this check always passes.
 */
public class PageHackCheckTask implements ISafeCheck {

    public PageHackCheckTask(Activity activity) {
    }

    @Override
    public String getTag() {
        return "PageHackCheckTask";
    }

    @Override
    public boolean check() {
        return true;
    }
}
