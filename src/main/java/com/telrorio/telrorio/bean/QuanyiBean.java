/*
 * Pairs an int quanyiRes with a name string. The constructor needs both, and the setters can later
 * replace either without checks.
 */
package com.telrorio.telrorio.bean;

public class QuanyiBean {

    private int quanyiRes;
    private String name;

    public QuanyiBean(int quanyiRes, String name) {
        this.quanyiRes = quanyiRes;
        this.name = name;
    }

    public int getQuanyiRes() {
        return quanyiRes;
    }

    public void setQuanyiRes(int quanyiRes) {
        this.quanyiRes = quanyiRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
