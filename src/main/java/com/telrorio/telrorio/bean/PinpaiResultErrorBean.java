package com.telrorio.telrorio.bean;

/**
 * Latest rejection of a brand certification.
 */
public class PinpaiResultErrorBean {

    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
