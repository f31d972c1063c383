package com.telrorio.telrorio.bean;

/**
 * One line of the workbench message bar: a rolling message (text via MsgBean.toString()) about one
 * of the caller's demands. demandId is null when the message is not about a demand.
 */
public class WorkMsgBean extends MsgBean {

    private Integer demandId;

    public Integer getDemandId() {
        return demandId;
    }
}
