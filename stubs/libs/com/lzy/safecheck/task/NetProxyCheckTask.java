package com.lzy.safecheck.task;

import android.app.Activity;

import com.lzy.safecheck.ISafeCheck;

/**
 * Stand-in for SafeCheck's proxy check: fails when a system HTTP proxy is set. With
 * checkHttps true a proxy set only for HTTPS fails it as well (the app passes false).
 */
public class NetProxyCheckTask implements ISafeCheck {

    private final boolean checkHttps;

    public NetProxyCheckTask(Activity activity, boolean checkHttps) {
        this.checkHttps = checkHttps;
    }

    @Override
    public String getTag() {
        return "NetProxyCheckTask";
    }

    @Override
    public boolean check() {
        if (isSet(System.getProperty("http.proxyHost"))) {
            return false;
        }
        return !(checkHttps && isSet(System.getProperty("https.proxyHost")));
    }

    private static boolean isSet(String host) {
        return host != null && !host.trim().isEmpty();
    }
}
