/*
 * Collects the profile fields to change, each through its own setter, for one update request.
 */
package com.telrorio.telrorio.param;

/**
 * Partial profile update; null keys are left unchanged.
 */
public class UserUpdateParam {

    /**
     * userId is a primitive int, so unlike the other fields it can never be null. It stays 0 when
     * not set.
     */
    private int userId;
    private String userName;
    private String userDetail;
    private Integer provinceId;
    private Integer cityId;
    private String headUrl;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserDetail(String userDetail) {
        this.userDetail = userDetail;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
