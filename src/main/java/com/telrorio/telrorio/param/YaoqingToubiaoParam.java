/*
 * Pairs a demand with the user invited to bid on it. It carries the ids that identify both, plus
 * their display names. Every field is boxed or a String, so any field not set stays null.
 */
package com.telrorio.telrorio.param;

/**
 * An invitation of user userId to bid on the demand demandId. Also the element of YaoqingAllParam.
 */
public class YaoqingToubiaoParam {

    private Integer demandId;
    /**
     * demandName and demandTypeName are plain text held next to demandId. Nothing here keeps them
     * consistent with the demand that the id names.
     */
    private String demandName;
    private String demandTypeName;
    private Integer userId;
    private String userName;

    public Integer getDemandId() {
        return demandId;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public String getDemandTypeName() {
        return demandTypeName;
    }

    public void setDemandTypeName(String demandTypeName) {
        this.demandTypeName = demandTypeName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
