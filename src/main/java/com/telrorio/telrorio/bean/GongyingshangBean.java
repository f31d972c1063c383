package com.telrorio.telrorio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A supplier card: a user with profile, region, tags and certification flags. Also used for group-
 * buy supplier sign-ups (groupbRecId, price, coverPercent, joinBidFileFlag, status). Serializable
 * because JicaiDetaiActivity passes one to JiCaiBaojiaActivity as an Intent extra. authType is the
 * comma-joined list of approved certification types ("0,1,2"). brandPower is null when the user has
 * no brand score.
 */
public class GongyingshangBean implements Serializable {

    private int userId;
    private String userName;
    private String headUrl;
    private String vipIcon;
    private String phoneNumber;
    private String userDetail;
    private String provinceName;
    private String cityName;
    private String serviceMoldIds;
    private String serviceMoldNames;
    private String authType;
    private Integer brandPower;
    /**
     * Id of the group-buy sign-up; null outside group buys.
     */
    private Integer groupbRecId;
    private String price;
    private String coverPercent;
    private int joinBidFileFlag;
    private int status;
    /**
     * Client-side mark that this supplier was invited.
     */
    private boolean yaoqing;
    /**
     * Set only on client-made ad rows inserted into a supplier list. transient: it is not part of
     * the JSON and GuanggaoItem is not Serializable.
     */
    private transient List<GuanggaoBean.GuanggaoItem> guanggaoItems;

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

    public String getServiceMoldIds() {
        return serviceMoldIds;
    }

    public String getServiceMoldNames() {
        return serviceMoldNames;
    }

    public String getAuthType() {
        return authType;
    }

    public Integer getBrandPower() {
        return brandPower;
    }

    public Integer getGroupbRecId() {
        return groupbRecId;
    }

    public String getPrice() {
        return price;
    }

    public String getCoverPercent() {
        return coverPercent;
    }

    public int getJoinBidFileFlag() {
        return joinBidFileFlag;
    }

    public int getStatus() {
        return status;
    }

    public boolean isYaoqing() {
        return yaoqing;
    }

    public void setYaoqing(boolean yaoqing) {
        this.yaoqing = yaoqing;
    }

    public List<GuanggaoBean.GuanggaoItem> getGuanggaoItems() {
        return guanggaoItems;
    }

    public void setGuanggaoItems(List<GuanggaoBean.GuanggaoItem> guanggaoItems) {
        this.guanggaoItems = guanggaoItems;
    }
}
