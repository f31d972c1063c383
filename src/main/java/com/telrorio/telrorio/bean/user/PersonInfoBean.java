package com.telrorio.telrorio.bean.user;

/**
 * The profile of any user. authType is the comma-joined list of approved certification types
 * ("0,1,2"); brandPower is null without a brand score. shop is 1 when the user has a mini shop,
 * shopStatus its state. isCollects is 1 when the caller collected this user.
 * serMoldIdSon/serMoldNameSon are the chosen service items, serviceMoldIds/Names the service types.
 */
public class PersonInfoBean {

    private int userId;
    private String userName;
    private String headUrl;
    private String vipIcon;
    private String phoneNumber;
    private String userDetail;
    private String provinceName;
    private String cityName;
    private String authType;
    private Integer brandPower;
    private String serviceMoldIds;
    private String serviceMoldNames;
    private String serMoldIdSon;
    private String serMoldNameSon;
    private int shop;
    private int shopStatus;
    private String shopDetail;
    private int isCollects;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUserDetail() {
        return userDetail;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAuthType() {
        return authType;
    }

    public Integer getBrandPower() {
        return brandPower;
    }

    public String getServiceMoldIds() {
        return serviceMoldIds;
    }

    public String getServiceMoldNames() {
        return serviceMoldNames;
    }

    public String getSerMoldIdSon() {
        return serMoldIdSon;
    }

    public String getSerMoldNameSon() {
        return serMoldNameSon;
    }

    public int getShop() {
        return shop;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public String getShopDetail() {
        return shopDetail;
    }

    public int getIsCollects() {
        return isCollects;
    }
}
