package com.telrorio.telrorio.ui.user;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.config.MainConfig;

/** Set-up shared by the tests of the Me-tab screens. */
final class UserScreens extends AppTest {
    private UserScreens() { }

    /** Logs in and fills MainConfig as PhoneCodeActivity does; returns the token. */
    static String signIn(String phone) {
        JsonObject login = logIn(phone);
        String token = login.get("token").getAsString();
        MainConfig.userInfoBean = new Gson().fromJson(call("GET", "/pc-prod-api/api/v2/login/getInfo", null, token), UserInfoBean.class);
        MainConfig.userId = login.get("userId").getAsInt();
        MainConfig.isLogin = true;
        return token;
    }
}
