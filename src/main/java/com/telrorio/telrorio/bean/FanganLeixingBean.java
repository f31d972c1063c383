package com.telrorio.telrorio.bean;

/**
 * One item of a service type (FuwuBean.items or good_items), also built by hand for label lists.
 * check is a UI selection flag, not JSON.
 */
public class FanganLeixingBean {

    private Integer id;
    /**
     * serviceId of the FuwuBean the item belongs to.
     */
    private int parentId;
    private String serviceItemName;
    private boolean check;

    public Integer getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getServiceItemName() {
        return serviceItemName;
    }

    public void setServiceItemName(String serviceItemName) {
        this.serviceItemName = serviceItemName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
