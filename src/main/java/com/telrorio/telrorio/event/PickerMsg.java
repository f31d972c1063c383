package com.telrorio.telrorio.event;

/**
 * Result of a picker popup (address, date, service type), posted on EventBus or handed to a
 * listener. type names the picker and the choice (e.g. "TYPE_DATE_SELECT",
 * "PROVINCES_OR_CITY_MSG"); data carries the picked value (a date string, FuwuBean, TypeV4Bean...);
 * address pickers fill the address fields instead. The ids are the string values of the city JSON
 * and are null for "all".
 */
public class PickerMsg<T> {

    private String type;
    private T data;
    /**
     * Display text of the picked place.
     */
    private String address;
    /**
     * Province name.
     */
    private String province;
    private String provinceId;
    /**
     * City name.
     */
    private String city;
    private String cityId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
