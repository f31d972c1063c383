package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platform list: only the platform this app shares to.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
