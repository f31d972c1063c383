package com.telrorio.telrorio.bean;

import java.util.List;

/**
 * A service type (service mold). items are its sub items and good_items the goods items used by the
 * material-supply type. iconRes is set on the client for the menu grids and is 0 for beans that
 * come from the server. check is a UI selection flag.
 */
public class FuwuBean {

    /**
     * Primitive so that comparisons such as getServiceId() == other.getDemandTypeId() compare
     * numbers, not Integer references.
     */
    private int serviceId;
    private String serviceName;
    private String alias;
    private List<FanganLeixingBean> items;
    private List<FanganLeixingBean> good_items;
    private int iconRes;
    private boolean check;

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getAlias() {
        return alias;
    }

    public List<FanganLeixingBean> getItems() {
        return items;
    }

    public List<FanganLeixingBean> getGood_items() {
        return good_items;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
