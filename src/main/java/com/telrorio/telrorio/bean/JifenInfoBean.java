/*
 * Holds two int amounts and two boolean flags behind plain getters and setters, matching the
 * sample values listed in the comment on the fields.
 */
package com.telrorio.telrorio.bean;

public class JifenInfoBean {

    /**
     * consumeIntegral : 200
     * checkInOrNot : true
     * residueIntegral : 900
     * whetherToShare : false
     */

    private int consumeIntegral;
    private boolean checkInOrNot;
    private int residueIntegral;
    private boolean whetherToShare;

    /**
     * The whetherToShare accessors come ahead of the others. When never set, the flags read false
     * and the ints read 0.
     */
    public boolean isWhetherToShare() {
        return whetherToShare;
    }

    public void setWhetherToShare(boolean whetherToShare) {
        this.whetherToShare = whetherToShare;
    }

    public int getConsumeIntegral() {
        return consumeIntegral;
    }

    public void setConsumeIntegral(int consumeIntegral) {
        this.consumeIntegral = consumeIntegral;
    }

    public boolean isCheckInOrNot() {
        return checkInOrNot;
    }

    public void setCheckInOrNot(boolean checkInOrNot) {
        this.checkInOrNot = checkInOrNot;
    }

    public int getResidueIntegral() {
        return residueIntegral;
    }

    public void setResidueIntegral(int residueIntegral) {
        this.residueIntegral = residueIntegral;
    }
}
