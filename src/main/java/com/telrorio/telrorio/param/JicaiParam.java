/*
 * Holds one record's fields as bean properties: several linked ids, a price, the Integer values
 * arrival, balance, imprest and turnBased, a delete marker, and create and update times kept as
 * strings. Each method only reads or writes its own field, so the class does no validation,
 * conversion or computation.
 */
package com.telrorio.telrorio.param;

public class JicaiParam {

    /**
     * createTime : string
     * gdsAllId : 0
     * groupbRecId : 0
     * id : 0
     * isDelete : 0
     * price : 0
     * ratioId : 0
     * turnBased : 0
     * updateTime : string
     * arrival : 0
     * balance : 0
     * imprest : 0
     * demandRecId : 0
     * groupBuyId : 0
     * supplierRecId : 0
     */

    private String createTime;
    /**
     * All numeric fields are boxed, so each starts as null and a caller can tell an unset value
     * from an explicit 0.
     */
    private Integer gdsAllId;
    private Integer groupbRecId;
    private Integer id;
    /**
     * isDelete is an Integer rather than a boolean, so it can hold null or any int, not only 0 and
     * 1; its getter is getIsDelete, which makes the bean property name isDelete.
     */
    private Integer isDelete;
    /**
     * price is the only floating-point field; as a Double it carries binary rounding, so a value
     * such as 0.1 is not stored exactly.
     */
    private Double price;
    private Integer ratioId;
    private Integer turnBased;
    /**
     * createTime and updateTime are plain strings with no parsing or format check here.
     */
    private String updateTime;
    private Integer arrival;
    private Integer balance;
    private Integer imprest;
    /**
     * The record ids at the end are independent fields; nothing here requires any of them to be
     * set or to match one another.
     */
    private Integer demandRecId;
    private Integer groupBuyId;
    private Integer supplierRecId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getGdsAllId() {
        return gdsAllId;
    }

    public void setGdsAllId(Integer gdsAllId) {
        this.gdsAllId = gdsAllId;
    }

    public Integer getGroupbRecId() {
        return groupbRecId;
    }

    public void setGroupbRecId(Integer groupbRecId) {
        this.groupbRecId = groupbRecId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getRatioId() {
        return ratioId;
    }

    public void setRatioId(Integer ratioId) {
        this.ratioId = ratioId;
    }

    public Integer getTurnBased() {
        return turnBased;
    }

    public void setTurnBased(Integer turnBased) {
        this.turnBased = turnBased;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getArrival() {
        return arrival;
    }

    public void setArrival(Integer arrival) {
        this.arrival = arrival;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public Integer getImprest() {
        return imprest;
    }

    public void setImprest(Integer imprest) {
        this.imprest = imprest;
    }

    public Integer getDemandRecId() {
        return demandRecId;
    }

    public void setDemandRecId(Integer demandRecId) {
        this.demandRecId = demandRecId;
    }

    public Integer getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(Integer groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public Integer getSupplierRecId() {
        return supplierRecId;
    }

    public void setSupplierRecId(Integer supplierRecId) {
        this.supplierRecId = supplierRecId;
    }
}
