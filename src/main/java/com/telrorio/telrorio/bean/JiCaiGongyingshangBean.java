/*
 * Holds one supplier record: thirteen fields typed as Object, four int fields and two strings,
 * each with a plain getter and setter. The Object fields are returned exactly as stored, so
 * callers must check their runtime type before casting or converting. The int fields read zero
 * until set, and the strings read null.
 */
package com.telrorio.telrorio.bean;

public class JiCaiGongyingshangBean {

    /**
     * Thirteen fields from here through coverPercent are untyped; whatever object was stored comes
     * back unchanged from the getter.
     */
    private Object userDetail;
    private Object detail;
    private Object provinceName;
    private Object cityName;
    private Object serviceMoldIds;
    private Object serviceMoldNames;
    /**
     * Int, so it reads 0 when never set; nothing here maps its values to meanings.
     */
    private int joinBidFileFlag;
    private Object authType;
    private Object brandPower;
    private Object vipIcon;
    /**
     * Untyped here, while JicaiBaojiaBean.ListDTO holds price, coverCount, totalCount and
     * coverPercent as numeric types.
     */
    private Object price;
    private Object coverCount;
    private Object totalCount;
    private Object coverPercent;
    /**
     * Int status with a default of 0; no allowed range is checked.
     */
    private int status;
    private int userId;
    /**
     * userCard is an int, not a string, and like userId it reads 0 until set.
     */
    private int userCard;
    /**
     * userName and headUrl are the only string fields and read null until set.
     */
    private String userName;
    private String headUrl;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserCard() {
        return userCard;
    }

    public void setUserCard(int userCard) {
        this.userCard = userCard;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public Object getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(Object userDetail) {
        this.userDetail = userDetail;
    }

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public Object getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(Object provinceName) {
        this.provinceName = provinceName;
    }

    public Object getCityName() {
        return cityName;
    }

    public void setCityName(Object cityName) {
        this.cityName = cityName;
    }

    public Object getServiceMoldIds() {
        return serviceMoldIds;
    }

    public void setServiceMoldIds(Object serviceMoldIds) {
        this.serviceMoldIds = serviceMoldIds;
    }

    public Object getServiceMoldNames() {
        return serviceMoldNames;
    }

    public void setServiceMoldNames(Object serviceMoldNames) {
        this.serviceMoldNames = serviceMoldNames;
    }

    public int getJoinBidFileFlag() {
        return joinBidFileFlag;
    }

    public void setJoinBidFileFlag(int joinBidFileFlag) {
        this.joinBidFileFlag = joinBidFileFlag;
    }

    public Object getAuthType() {
        return authType;
    }

    public void setAuthType(Object authType) {
        this.authType = authType;
    }

    public Object getBrandPower() {
        return brandPower;
    }

    public void setBrandPower(Object brandPower) {
        this.brandPower = brandPower;
    }

    public Object getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(Object vipIcon) {
        this.vipIcon = vipIcon;
    }

    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public Object getCoverCount() {
        return coverCount;
    }

    public void setCoverCount(Object coverCount) {
        this.coverCount = coverCount;
    }

    public Object getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Object totalCount) {
        this.totalCount = totalCount;
    }

    public Object getCoverPercent() {
        return coverPercent;
    }

    public void setCoverPercent(Object coverPercent) {
        this.coverPercent = coverPercent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
