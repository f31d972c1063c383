/*
 * Compile-time switches and server base addresses; is_debug_url being false makes BaseConfig pick
 * its main OSS settings.
 */
package com.quaranex.basemodule.config;

public class APIUrl {

    public static final boolean is_yingyongshichang = true;

    //是否是调试地址，上线必须设置为false
    public static final boolean is_debug_url = false;



    //最新地址
    public static final String API_PHOTO_URL = "https://www.app.example/";
    public static final String API_URL = "https://www.app.example/";






}
