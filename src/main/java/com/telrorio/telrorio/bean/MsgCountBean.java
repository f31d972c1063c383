/*
 * Holds two int counters, all and notRead, which start at 0 and are stored by plain setters with
 * no range check.
 */
package com.telrorio.telrorio.bean;

public class MsgCountBean {
    private int all;
    private int notRead;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getNotRead() {
        return notRead;
    }

    public void setNotRead(int notRead) {
        this.notRead = notRead;
    }
}
