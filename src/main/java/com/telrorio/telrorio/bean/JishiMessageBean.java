package com.telrorio.telrorio.bean;

/**
 * A market notice (bid, invitation, status change) about a demand. demandId is null for notices not
 * tied to a demand.
 */
public class JishiMessageBean {

    private int id;
    private Integer demandId;
    private String content;
    private String operationTime;

    public int getId() {
        return id;
    }

    public Integer getDemandId() {
        return demandId;
    }

    public String getContent() {
        return content;
    }

    public String getOperationTime() {
        return operationTime;
    }
}
