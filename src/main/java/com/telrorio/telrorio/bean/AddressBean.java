package com.telrorio.telrorio.bean;

/**
 * Address picked in a province/city popup. The ids are the string values of the city JSON
 * (CityJsonBean.value), so callers convert them to numbers themselves.
 */
public class AddressBean {

    /**
     * Display text, for example province and city joined.
     */
    private String address;
    private String provinceId;
    private String cityId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
