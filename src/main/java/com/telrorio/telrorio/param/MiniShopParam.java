package com.telrorio.telrorio.param;

/**
 * Search/paging of shops and products, and (with the one-argument constructor) the body that sets
 * the shop introduction.
 */
public class MiniShopParam {

    /** Load-more adds to it, so a new param starts on the first page. */
    private Integer currentPage = 1;
    private Integer pageSize = 10;
    private Boolean reasonable;
    private String keyword;
    private Integer status;
    private Integer provinceId;
    private Integer cityId;
    private Integer serviceId;
    /**
     * Shop introduction; only set through the constructor.
     */
    private String shopDetail;

    public MiniShopParam() {
    }

    public MiniShopParam(String shopDetail) {
        this.shopDetail = shopDetail;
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

    public Boolean getReasonable() {
        return reasonable;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }
}
