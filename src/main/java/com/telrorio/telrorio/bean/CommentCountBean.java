/*
 * Holds two int counts, all and par, each zero until set; nothing here relates one to the other.
 */
package com.telrorio.telrorio.bean;

public class CommentCountBean {

    private int all;
    private int par;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getPar() {
        return par;
    }

    public void setPar(int par) {
        this.par = par;
    }
}
