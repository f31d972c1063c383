package com.telrorio.telrorio.bean;

/**
 * State of one certification of the caller: status 1 in review, 2 approved, 3 rejected, 4 expired;
 * reply is the reviewer's reason.
 */
public class RenzhengInfoBean {

    private int status;
    private String reply;

    public int getStatus() {
        return status;
    }

    public String getReply() {
        return reply;
    }
}
