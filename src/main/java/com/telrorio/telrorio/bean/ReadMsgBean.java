/*
 * Holds four int counters: all, market, integral and sys. Each starts at 0 and is stored as given
 * by its setter. Nothing here keeps all equal to the sum of the other three.
 */
package com.telrorio.telrorio.bean;

public class ReadMsgBean {
    private int all;
    private int market;
    private int integral;
    private int sys;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getMarket() {
        return market;
    }

    public void setMarket(int market) {
        this.market = market;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getSys() {
        return sys;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }
}
