package com.telrorio.telrorio.bean;

/**
 * One points-ledger row. floatValue is the change, positive for a gain and negative for a spend;
 * currentIntegral the balance after it.
 */
public class JifenMessageBean {

    private int id;
    private String content;
    private int floatValue;
    private String currentIntegral;
    private String operationTime;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getFloatValue() {
        return floatValue;
    }

    public String getCurrentIntegral() {
        return currentIntegral;
    }

    public String getOperationTime() {
        return operationTime;
    }
}
