package com.telrorio.telrorio.config;

/**
 * Small request param: phone login (phoneNumber, phoneCode, loginAgreement) and the copper-guess
 * points claim (createTime, sent as a JSON body). Unset fields are left out of the JSON.
 * T carries no field; callers use it raw or with the diamond.
 */
public class BaseParam<T> {

    private String phoneNumber;
    private String phoneCode;
    private Integer loginAgreement;
    private String createTime;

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

    public Integer getLoginAgreement() {
        return loginAgreement;
    }

    public void setLoginAgreement(Integer loginAgreement) {
        this.loginAgreement = loginAgreement;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
