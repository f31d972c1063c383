/*
 * Holds the tender-list filters and paging. Each field is boxed or a String and stays null until
 * set. The region is carried two ways, as ids and as names, and their setters are independent. A
 * caller that changes the region must set each id and name pair together to keep them matching.
 */
package com.telrorio.telrorio.param;

/**
 * Query of the tender list. provinceId and cityId are the string ids of the city JSON; province and
 * city the matching names. possess true lists only unlocked tenders.
 */
public class ZhaobiaoxinxiParam {

    private Integer type;
    private Integer currentPage;
    /**
     * pageSize has no setter in this class, so it keeps its default of null.
     */
    private Integer pageSize;
    private String title;
    private String provinceId;
    private String cityId;
    /**
     * province and city are write-only here: they have setters but no getters.
     */
    private String province;
    private String city;
    private Boolean possess;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Boolean getPossess() {
        return possess;
    }

    public void setPossess(Boolean possess) {
        this.possess = possess;
    }
}
