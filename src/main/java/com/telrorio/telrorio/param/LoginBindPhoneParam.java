package com.telrorio.telrorio.param;

/**
 * Binds a phone to the account userId (after a WeChat login without phone). loginMethod is never
 * set and goes out as null.
 */
public class LoginBindPhoneParam {

    private Integer userId;
    private String phoneNumber;
    private String phoneCode;
    private Integer loginMethod;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public Integer getLoginMethod() {
        return loginMethod;
    }
}
