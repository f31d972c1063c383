/*
 * Holds three int counts, all, person and demand, each starting at 0. The setters store values as
 * given, so all is never computed from the other two.
 */
package com.telrorio.telrorio.bean;

public class ShoucangNumberBean {
    private int all;
    private int person;
    private int demand;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getPerson() {
        return person;
    }

    public void setPerson(int person) {
        this.person = person;
    }

    public int getDemand() {
        return demand;
    }

    public void setDemand(int demand) {
        this.demand = demand;
    }
}
