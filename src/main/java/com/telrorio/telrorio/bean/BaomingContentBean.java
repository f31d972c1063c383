package com.telrorio.telrorio.bean;

/**
 * The caller's own bid on a demand. fileIds, fileUris and oldNames are comma-joined strings of the
 * same length, one entry per attachment; callers split them and pair the entries by index.
 * BaomingInfoBean extends this with the bidder fields.
 */
public class BaomingContentBean {

    private String payMethod;
    private String remark;
    private String fileIds;
    private String fileUris;
    private String oldNames;

    public String getPayMethod() {
        return payMethod;
    }

    public String getRemark() {
        return remark;
    }

    public String getFileIds() {
        return fileIds;
    }

    public String getFileUris() {
        return fileUris;
    }

    public String getOldNames() {
        return oldNames;
    }
}
