package com.telrorio.telrorio.bean.user;

/**
 * Counts on another user's profile: demands published and times shortlisted.
 */
public class OtherUserPJDataBean {

    private String publishAll;
    private String nomineeAll;

    public String getPublishAll() {
        return publishAll;
    }

    public String getNomineeAll() {
        return nomineeAll;
    }
}
