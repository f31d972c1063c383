package com.telrorio.telrorio.bean;

/**
 * One bid on a demand as the demand owner sees it: the bid content inherited from
 * BaomingContentBean plus who placed it and its state. status is 1 signed up, 2 talking, 3
 * cooperating and 0 not suitable; it is a primitive int, so a missing status reads as 0.
 */
public class BaomingInfoBean extends BaomingContentBean {

    /**
     * Id of the bid itself, passed back when its status changes.
     */
    private Integer joinBidId;
    private int userId;
    private String userName;
    private String createTime;
    private int status;

    public Integer getJoinBidId() {
        return joinBidId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
