package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's platform keys: only the WeChat settings this app makes.
 * ShareAction reads the WeChat app id from here.
 */
public class PlatformConfig {

    private static volatile String weixinAppId;

    /** Only the app id is needed to hand a message to WeChat; the secret is not used on the device. */
    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    /** Accepted for the call; ShareAction sends images as data, so no file URI is handed out. */
    public static void setWXFileProvider(String authority) {
    }

    static String getWeixinAppId() {
        return weixinAppId;
    }
}
