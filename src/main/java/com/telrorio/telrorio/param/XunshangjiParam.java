package com.telrorio.telrorio.param;

/**
 * Query of the business-lead and tender lists (and the id for the single-item calls). type,
 * province and city are names, not ids; possess true lists only the items the caller unlocked.
 */
public class XunshangjiParam {

    private int id;
    private Integer currentPage;
    private Integer pageSize;
    private String keyword;
    private String type;
    private String province;
    private String city;
    private Boolean possess;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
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
