package com.telrorio.telrorio.bean;

/**
 * A VIP or benefit product bought with points. priceKey names the membership
 * ("inte_exchange_view_cx", "inte_exchange_view_yx", ...) and priceValue is its cost in points as a
 * string. possessCode is 0 not owned, 1 owned (renew) and 2 expired.
 */
public class JifenDuihuanBean {

    private int id;
    private String name;
    private String description;
    private String priceKey;
    private String priceValue;
    private String duration;
    /**
     * Product kind; e.g. a type containing "advertising".
     */
    private String type;
    private int possessCode;
    private String expire;
    private String recCreateTime;
    private String viewIcon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPriceKey() {
        return priceKey;
    }

    public String getPriceValue() {
        return priceValue;
    }

    public String getDuration() {
        return duration;
    }

    public String getType() {
        return type;
    }

    public int getPossessCode() {
        return possessCode;
    }

    public String getExpire() {
        return expire;
    }

    public String getRecCreateTime() {
        return recCreateTime;
    }

    public String getViewIcon() {
        return viewIcon;
    }
}
