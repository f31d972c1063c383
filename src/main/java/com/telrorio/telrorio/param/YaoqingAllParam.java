/*
 * Wraps a list of YaoqingToubiaoParam entries; the only constructor takes that list and stores it
 * without copying, so it may be null.
 */
package com.telrorio.telrorio.param;

import java.util.List;

public class YaoqingAllParam {


    private List<YaoqingToubiaoParam> invitations;

    public YaoqingAllParam(List<YaoqingToubiaoParam> invitations) {
        this.invitations = invitations;
    }

    public List<YaoqingToubiaoParam> getInvitations() {
        return invitations;
    }

    public void setInvitations(List<YaoqingToubiaoParam> invitations) {
        this.invitations = invitations;
    }
}
