/*
 * Holds nine independent int counts for a workstation summary, each zero until its setter runs.
 * Nothing here derives or checks one count from another; for example, publishAll is not computed
 * as a sum of publishing, closed or completed.
 */
package com.telrorio.telrorio.bean;

public class GongzuotaiCountBean {

    private int publishAll;
    private int publishing;
    private int defeated;
    private int win;
    private int closed;
    private int joiningBid;
    private int nominee;
    private int completed;

    public int getDefeated() {
        return defeated;
    }

    public void setDefeated(int defeated) {
        this.defeated = defeated;
    }

    public int getClosed() {
        return closed;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public int getNominee() {
        return nominee;
    }

    public void setNominee(int nominee) {
        this.nominee = nominee;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getPublishAll() {
        return publishAll;
    }

    public void setPublishAll(int publishAll) {
        this.publishAll = publishAll;
    }

    public int getPublishing() {
        return publishing;
    }

    public void setPublishing(int publishing) {
        this.publishing = publishing;
    }

    public int getJoiningBid() {
        return joiningBid;
    }

    public void setJoiningBid(int joiningBid) {
        this.joiningBid = joiningBid;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public int getJoinAll() {
        return joinAll;
    }

    public void setJoinAll(int joinAll) {
        this.joinAll = joinAll;
    }

    /**
     * Declared after its accessors; field order has no effect on them, and like the others it
     * starts at zero.
     */
    private int joinAll;



}
