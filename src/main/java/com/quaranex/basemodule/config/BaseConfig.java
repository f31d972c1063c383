/*
 * Collects global flags, SharedPreferences key names, request and result codes, retry settings and
 * OSS settings used across modules. Fields marked final are constants; the others are plain
 * statics any code can change at run time for all later readers.
 */
package com.quaranex.basemodule.config;

/**
 * 所有Module的全局配置
 */
public class BaseConfig {

    public static final boolean isDefualtPhoto = false;

    public static boolean isUseWelcome = false;

    public static boolean isDoLogin = false;


    /**
     * 是否是调试模式
     * 上线需要false
     */
    public static final boolean isDebug = APIUrl.is_debug_url;
    /**
     *分享
     * 上线需要true
     */
    public static final boolean IS_SHARE_OPPRN =true;
    /**
     *
     * SP 存储是否使用默认配置,默认会使用
     */
    public static final String SP_DEFAULT = "default";

    /**
     * 是否加载loading
     */
    public static final boolean LODING_SHOW = true;
    public static final String SP_PASSWORD = "SP_PASSWORD";
    public static final String SP_USERNAME= "SP_USERNAME";

    //是否已经登录
    public static final String SP_IS_LOGIN= "SP_IS_LOGIN";
    //是否记住密码
    public static final String SP_IS_REMIND_PWD= "SP_IS_REMIND_PWD";
    public static final String SP_USERID="SP_USERID";
    /**
     * 租户id
     */
    public static final String SP_TENANT_ID = "TENANT_ID";



    /**
     * 0x101 is 257 and 0x102 is 258; CODE_PERMISSION is a boxed Integer with value 1.
     */
    public static final int REQUESR_CODE = 0x101;
    public static final int RESULT_CODE = 0x102;
    public static final Integer CODE_PERMISSION= 0x01;
    public static int maxRetries = 3; // 最大重试次数
    public static int retryDelaySecond = 10; // 重试间隔（s）


    /**
     * 登陆地址
     */
    public static String LOGIN_URL="/app/login";
    /**
     * 是否已登录
     */
    public static boolean isLogin=false;

    /**
     * true 需要资料完善则强制完善，false 不需要
     */
    public static boolean isZiliaoWanzheng =false;


    /**
     * result_code_success
     */
    public static int RESULT_CODE_SUCCESS=200;
    /**
     * result_code_no_phone
     */
    public static int RESULT_CODE_NO_PHONE=300;


    /**
     * OSS相关
     */
    public static final String  ALI_OSS_BUCKET_NAME = APIUrl.is_debug_url ? BaseConfig.ALI_OSS_BUCKET_NAME_TEST : BaseConfig.ALI_OSS_BUCKET_NAME_MAIN;
    /**
     * Like the bucket name above, each of these picks the _TEST or _MAIN value by
     * APIUrl.is_debug_url, which is false, so the _MAIN values apply. Referring to the private
     * constants below is legal because the names are qualified with the class, and since all
     * operands are constant expressions the results are fixed at compile time rather than read
     * during class initialization.
     */
    public static final String  ALI_OSS_END_POINT = APIUrl.is_debug_url ? BaseConfig.ALI_OSS_END_POINT_TEST :  BaseConfig.ALI_OSS_END_POINT_MAIN;
    public static final String  ALI_OSS_STS_SERVER = APIUrl.is_debug_url ? BaseConfig.ALI_OSS_STS_SERVER_TEST :  BaseConfig.ALI_OSS_STS_SERVER_MAIN;
    private static final String  ALI_OSS_BUCKET_NAME_TEST = "shrimp-bak";
    private static final String  ALI_OSS_END_POINT_TEST = "https://oss-cn-beijing.aliyuncs.com";
    private static final String  ALI_OSS_STS_SERVER_TEST = "https://sts.app.example:7060/";
    private static final String  ALI_OSS_BUCKET_NAME_MAIN = "shrimp-bak";
    private static final String  ALI_OSS_END_POINT_MAIN = "https://oss-cn-beijing.aliyuncs.com";
    private static final String  ALI_OSS_STS_SERVER_MAIN = "https://sts.app.example:7060/";
    /**
     * APP 版本更新接口
     */
    public static String APP_UPDATE_URL="https://www.app.example//pc-prod-api/app/system/ad";

}
