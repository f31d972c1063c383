package com.quaranex.basemodule.config;

/**
 * Constants
 * 公共常量
 */
public final class Constants {



    /**
     * 请求是否需要支持HTTPS。
     */
    public static boolean isHTTPS;

}
