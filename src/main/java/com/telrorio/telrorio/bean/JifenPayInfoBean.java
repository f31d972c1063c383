package com.telrorio.telrorio.bean;

/**
 * A points pack sold for money. unitPrice is the price in yuan and may have decimals. check is a UI
 * selection flag.
 */
public class JifenPayInfoBean {

    private int id;
    /**
     * Number of points in the pack, shown as text.
     */
    private String norms;
    private double unitPrice;
    private String discount;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getNorms() {
        return norms;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
