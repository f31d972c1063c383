package com.telrorio.telrorio.param;

/**
 * Page of the comments of one item (demandId is the demand or post id).
 */
public class CommentPageParam {

    private Integer demandId;
    private Integer currentPage;
    private Integer pageSize;

    public Integer getDemandId() {
        return demandId;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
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
}
