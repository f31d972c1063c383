package com.telrorio.telrorio.param;

/**
 * The WeChat authorisation code to log in with.
 */
public class WxLoginParam {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
