package com.telrorio.telrorio.bean;

/**
 * Bare (not enveloped) response of the login calls. A non-null token means logged in. code 300 on
 * the WeChat login means no phone is bound yet, and userId then names the account to bind.
 */
public class LoginMobileBean {

    private int code;
    private String msg;
    private String token;
    private Integer userId;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public Integer getUserId() {
        return userId;
    }
}
