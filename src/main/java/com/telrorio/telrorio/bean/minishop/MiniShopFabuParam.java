/*
 * Request body that callers fill through setters before sending. name, price and the two image
 * lists can be set but not read back, while the region ids and status have both getters and
 * setters. id, price and the region ids are boxed so they can stay null; status is not.
 */
package com.telrorio.telrorio.bean.minishop;

import java.util.List;

/**
 * Body for creating (id null) or updating a product. price null means negotiable. status 1 on
 * shelf, 0 off.
 */
public class MiniShopFabuParam {

    private Integer id;
    private String name;
    private Integer price;
    /**
     * The setters store the caller's list itself rather than a copy, so later edits to that list
     * still change this body.
     */
    private List<String> masterImage;
    private List<String> detailImage;
    /**
     * Null when the picked address had no id.
     */
    private Integer provinceId;
    private Integer cityId;
    /**
     * A primitive, so a body whose setStatus was never called carries 0, which the class comment
     * reads as off shelf.
     */
    private int status;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setMasterImage(List<String> masterImage) {
        this.masterImage = masterImage;
    }

    public void setDetailImage(List<String> detailImage) {
        this.detailImage = detailImage;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
