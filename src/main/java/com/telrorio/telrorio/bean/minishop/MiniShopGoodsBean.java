package com.telrorio.telrorio.bean.minishop;

/**
 * A product row of shop and search lists, with the seller's card fields. price null means
 * negotiable. status 1 on shelf, 0 off shelf (other values are shown as rejected/abnormal).
 */
public class MiniShopGoodsBean {

    private int id;
    private String name;
    private Integer price;
    /**
     * Main picture path, relative to the file host.
     */
    private String image;
    /**
     * Main picture path as the search list sends it.
     */
    private String uri;
    private String remark;
    private int status;
    private String viewNum;
    private String provinceName;
    private String cityName;
    private int userId;
    private String userName;
    private String headUrl;
    private String authType;
    private Integer brandPower;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public String getUri() {
        return uri;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getViewNum() {
        return viewNum;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getAuthType() {
        return authType;
    }

    public Integer getBrandPower() {
        return brandPower;
    }
}
