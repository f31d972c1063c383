package com.telrorio.telrorio.param;

import java.util.List;

/**
 * Filter of the supplier square, sent as the body (paging also as query). keyWord searches name and
 * description; typeIds are service items; authType the required certification types ("0,1"); userId
 * limits to the suppliers the caller collected. With bidStatus set, demandTypeId carries a demand
 * id and the call lists that demand's bidders in that state.
 */
public class GongyingshangParam {

    private Integer currentPage;
    private Integer pageSize;
    private boolean reasonable;
    private String keyWord;
    private Integer provinceId;
    private Integer cityId;
    private Integer demandTypeId;
    private List<Integer> typeIds;
    private String authType;
    private Integer userId;
    private Integer bidStatus;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isReasonable() {
        return reasonable;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setDemandTypeId(Integer demandTypeId) {
        this.demandTypeId = demandTypeId;
    }

    public void setTypeIds(List<Integer> typeIds) {
        this.typeIds = typeIds;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setBidStatus(Integer bidStatus) {
        this.bidStatus = bidStatus;
    }
}
