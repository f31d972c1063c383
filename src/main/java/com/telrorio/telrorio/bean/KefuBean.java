/*
 * Holds two strings, corpId and extInfo. Each has a plain getter and setter that store values as
 * given.
 */
package com.telrorio.telrorio.bean;

public class KefuBean {
    private String corpId;
    private String extInfo;

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }
}
