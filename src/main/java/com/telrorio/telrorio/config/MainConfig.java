package com.telrorio.telrorio.config;

import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.LoginMobileBean;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.quaranex.basemodule.config.BaseConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide configuration and session state. Extends BaseConfig, so isLogin, isZiliaoWanzheng,
 * RESULT_CODE_SUCCESS, RESULT_CODE_NO_PHONE, CODE_PERMISSION and APP_UPDATE_URL are the base
 * module's statics (OkHttpModule clears the same isLogin on a 401).
 */
public class MainConfig extends BaseConfig {

    /**
     * SharedPreferences keys ("defalut" file).
     */
    //广告数据(json)
    public static final String GUANGGAO_STR = "GUANGGAO_STR";
    //是否同意用户协议
    public static final String IS_AGRESS_XIEYI = "IS_AGRESS_XIEYI";
    //是否已启动过app
    public static final String IS_FRIST_START_APP = "IS_FRIST_START_APP";
    //是否接收推送
    public static final String IS_TUISONG = "IS_TUISONG";

    /**
     * Request code of the system file chooser. Boxed, as one caller reads intValue().
     */
    public static final Integer FILE_PICKER_CODE = 0x201;

    /**
     * Upload limits.
     */
    //需求/方案附件最大数量
    public static final int FILE_COUNT = 9;
    //品牌认证附件最大数量
    public static final int FILE_COUNT_PINPAI = 9;
    //圈子图片最大数量
    public static final int FILE_PHOTO_COUNT = 9;
    //商品主图最大数量
    public static final int FILE_MINISHO_PHOTO_MAIN_COUNT = 5;
    //商品详情图最大数量
    public static final int FILE_MINISHO_PHOTO_DETAIL_COUNT = 50;

    /**
     * Tabs of the home shell, in this order: 首页 0, 供应商 1, 集市 2 (with the publish button),
     * 工作台 3, 个人 4. PageChangeEvent and the tab clicks use these positions.
     */
    public static boolean MENU_SHOUYE = true;
    public static boolean MENU_GONGYINGSHANG = true;
    public static boolean MENU_JISHI = true;
    public static boolean MENU_GONGZUOTAI = true;
    public static boolean MENU_JICAI = false;
    public static boolean MENU_GEREN = true;

    /**
     * Session state. LaunchActivity/LoginActivity/PhoneCodeActivity and the home fragments fill
     * it from getUserInfo; logout resets it (userId -1). The token itself is in SharedPreferences
     * "TOKEN".
     */
    public static int userId = -1;
    public static UserInfoBean userInfoBean;
    public static LoginMobileBean loginBean;
    //畅享会员
    public static boolean isChangxiangVip = false;
    //悦享会员
    public static boolean isYuexiangVip = false;
    //是否开通小店
    public static boolean isHaveMiniShop = false;
    //是否企业认证
    public static boolean isQiyeRenzheng = false;
    //品牌认证状态，-1 未认证
    public static int pingpaiRenzhenState = -1;
    //实名认证状态，0 未认证，1 审核中，2 已通过
    public static int shimingrenzhengState = 0;
    //未读消息数
    public static int MSG_COUNT = 0;
    //企业微信客服 corpId
    public static String wxCorpId = "";
    //首页搜索词
    public static String mainSearchStr = "";
    //签到积分、连续签到第七天积分
    public static String JIFEN_QIANDAO = "";
    public static String JIFEN_QIANDAO_DAY7 = "";
    //启动时的随机数(0-99)
    public static int WeidianRandomInt;

    /**
     * Service types cached by the presenters for the pickers.
     */
    public static List<FuwuBean> FUWU_LIST = new ArrayList<>();
    public static List<FuwuBean> FUWU_MENU_LIST = new ArrayList<>();
    public static List<TypeV4Bean> FUWU_V4_LIST = new ArrayList<>();
}
