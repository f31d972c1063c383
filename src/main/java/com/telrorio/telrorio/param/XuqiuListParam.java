/*
 * Holds the demand-list filters as boxed fields and strings, so each stays null until its setter
 * is called; that is what lets an unset filter drop out of the query. Paging and every filter
 * share one object, so a caller that reuses an instance keeps its earlier filters unless it sets
 * them back to null.
 */
package com.telrorio.telrorio.param;

/**
 * Filter and paging of demand lists, sent as query parameters; null values are left out.
 * demandUserId limits to one owner, demandTypeId to a service type, startTime to a month. flag
 * selects the workbench list (0 mine, 1 joined). invitation 1 with status 2 lists the caller's open
 * demands for inviting.
 */
public class XuqiuListParam {

    private Integer currentPage;
    private Integer pageSize;
    /**
     * isReasonable returns this boxed Boolean as is, so it can return null, and unboxing it into a
     * boolean would then throw a NullPointerException.
     */
    private Boolean reasonable;
    private Integer provinceId;
    private Integer cityId;
    private Integer demandTypeId;
    /**
     * startTime is a plain String. Whatever month format the caller passes is sent as is, with no
     * parsing or checking here.
     */
    private String startTime;
    /**
     * endTime has a getter but no setter, so it stays null and is always left out of the query.
     */
    private String endTime;
    private String hotWord;
    private Integer demandUserId;
    private Integer invitation;
    private Integer status;
    private Integer userId;
    private Integer flag;

    public Integer getCurrentPage() {
        return currentPage;
    }

    /**
     * currentPage is not advanced here; the caller sets each page number itself, including the
     * first.
     */
    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Boolean isReasonable() {
        return reasonable;
    }

    public void setReasonable(Boolean reasonable) {
        this.reasonable = reasonable;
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

    public Integer getDemandTypeId() {
        return demandTypeId;
    }

    public void setDemandTypeId(Integer demandTypeId) {
        this.demandTypeId = demandTypeId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHotWord() {
        return hotWord;
    }

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }

    public Integer getDemandUserId() {
        return demandUserId;
    }

    public void setDemandUserId(Integer demandUserId) {
        this.demandUserId = demandUserId;
    }

    public Integer getInvitation() {
        return invitation;
    }

    public void setInvitation(Integer invitation) {
        this.invitation = invitation;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }
}
