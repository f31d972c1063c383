/*
 * Holds one system notice as read from the server: its id, text and time, with read-only getters.
 */
package com.telrorio.telrorio.bean;

/**
 * A system notice.
 */
public class SystemMessageBean {

    private int id;
    private String content;
    private String operationTime;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getOperationTime() {
        return operationTime;
    }
}
