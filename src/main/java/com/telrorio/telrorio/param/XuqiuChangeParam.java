/*
 * Carries a demand id, its target status and the acting user's id. Each is boxed, so an unset
 * field stays null.
 */
package com.telrorio.telrorio.param;

/**
 * New status of a demand (3 complete, 4 close) by its owner.
 */
public class XuqiuChangeParam {

    private Integer demandId;
    /**
     * No value check happens here; any integer passes through to the request unchanged.
     */
    private Integer status;
    private Integer userId;

    public Integer getDemandId() {
        return demandId;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
