/*
 * Holds one string, solNo, read and written through its accessors.
 */
package com.telrorio.telrorio.bean;

public class AlipayResultBean {

    private String solNo;

    public String getSolNo() {
        return solNo;
    }

    public void setSolNo(String solNo) {
        this.solNo = solNo;
    }
}
