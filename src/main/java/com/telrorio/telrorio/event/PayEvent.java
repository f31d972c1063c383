package com.telrorio.telrorio.event;

/**
 * Result of a WeChat authorisation for a JSAPI payment: the payer's openId, which the solution-
 * service detail screen sends with its pay request. Nothing in the tree posts it yet; the WeChat
 * callback activity is expected to.
 */
public class PayEvent {

    private String openId;

    public PayEvent(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }
}
