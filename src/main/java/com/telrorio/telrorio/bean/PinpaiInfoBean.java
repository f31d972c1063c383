package com.telrorio.telrorio.bean;

/**
 * The caller's brand certification. status 0 in review, 1 approved, 2 rejected, 3 expired. isDelete
 * 1 (or missing) means the record was withdrawn.
 */
public class PinpaiInfoBean {

    private String brandName;
    private String brandDesc;
    private String region;
    private Integer brandPower;
    private int status;
    private String expirTime;
    private Integer isDelete;
    private String types;

    public String getBrandName() {
        return brandName;
    }

    public String getBrandDesc() {
        return brandDesc;
    }

    public String getRegion() {
        return region;
    }

    public Integer getBrandPower() {
        return brandPower;
    }

    public int getStatus() {
        return status;
    }

    public String getExpirTime() {
        return expirTime;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public String getTypes() {
        return types;
    }
}
