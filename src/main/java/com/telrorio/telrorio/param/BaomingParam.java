package com.telrorio.telrorio.param;

import java.util.List;

/**
 * A bid (sign-up) on a demand, and the query/command for listing bids or changing one's status.
 * payMethod is a price "x" or range "a~b", or null. status 1 signed up, 2 talking, 3 cooperating, 0
 * not suitable.
 */
public class BaomingParam {

    private Integer demandId;
    private Integer userId;
    private String userName;
    private String phoneNumber;
    private String payMethod;
    private String remark;
    private List<FileInfoDTO> files;
    private Integer joinBidId;
    private Integer status;

    public Integer getDemandId() {
        return demandId;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setFiles(List<FileInfoDTO> files) {
        this.files = files;
    }

    public Integer getJoinBidId() {
        return joinBidId;
    }

    public void setJoinBidId(Integer joinBidId) {
        this.joinBidId = joinBidId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
