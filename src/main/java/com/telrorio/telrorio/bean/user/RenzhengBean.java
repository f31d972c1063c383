package com.telrorio.telrorio.bean.user;

/**
 * A certification record (qualification list). status 1 in review, 2 approved, 3 rejected, 4
 * expired. failureTime is the expiry date, empty when permanent.
 */
public class RenzhengBean {

    private int authId;
    private String companyName;
    /**
     * Picture path of the licence.
     */
    private String license;
    private String failureTime;
    private int status;
    private String reply;

    public int getAuthId() {
        return authId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLicense() {
        return license;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public int getStatus() {
        return status;
    }

    public String getReply() {
        return reply;
    }
}
