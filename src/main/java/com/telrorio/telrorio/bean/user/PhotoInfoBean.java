package com.telrorio.telrorio.bean.user;

/**
 * A photo of a user's album; fileUrl is relative to the file host. check is a UI selection flag for
 * deleting.
 */
public class PhotoInfoBean {

    private Integer id;
    private String fileUrl;
    private boolean check;

    public Integer getId() {
        return id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
