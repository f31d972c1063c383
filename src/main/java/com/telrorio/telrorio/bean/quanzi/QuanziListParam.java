package com.telrorio.telrorio.bean.quanzi;

/**
 * Query of the circle list, sent as query parameters. ctn searches the text; praise 1 orders by
 * likes. pageSize, form and reasonable are never set by the screens, so they go out as null and the
 * server defaults apply.
 */
public class QuanziListParam {

    private Integer currentPage;
    private Integer pageSize;
    private Boolean reasonable;
    private String ctn;
    private Integer form;
    private Integer praise;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Boolean isReasonable() {
        return reasonable;
    }

    public String getCtn() {
        return ctn;
    }

    public void setCtn(String ctn) {
        this.ctn = ctn;
    }

    public Integer getForm() {
        return form;
    }

    public Integer getPraise() {
        return praise;
    }

    public void setPraise(Integer praise) {
        this.praise = praise;
    }
}
