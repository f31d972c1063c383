/*
 * Event carrying one XuqiuBean, which stays null until setXuqiuBean is called on it.
 */
package com.telrorio.telrorio.event;

import com.telrorio.telrorio.bean.XuqiuBean;

public class YaoqingEvent {
    private XuqiuBean xuqiuBean;
    public XuqiuBean getXuqiuBean() {
        return xuqiuBean;
    }

    public void setXuqiuBean(XuqiuBean xuqiuBean) {
        this.xuqiuBean = xuqiuBean;
    }
}
