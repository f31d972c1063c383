/*
 * Holds one record's values as private fields. Each field has a plain getter and setter, with no
 * logic, validation or links between fields. Most numbers are primitive ints and booleans, which
 * start at 0 or false. The exceptions are state and recStatus, which get explicit starting values,
 * and position, a boxed Integer that starts as null. Times and several amounts are kept as strings
 * and are never parsed here.
 */
package com.telrorio.telrorio.bean;

public class JicaiBean {
    /**
     * getState and setState come before the field declarations. A field is in scope throughout the
     * class body, so this order has no effect.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * state starts at 0 explicitly, which is the same value an int field would get without an
     * initializer.
     */
    private int state = 0;
    private int id;
    private String card;
    private String name;
    private String type;
    private int turnBased;
    /**
     * status and recStatus are separate fields, so setting one leaves the other unchanged.
     */
    private int status;
    /**
     * recStatus starts at -1, so a bean whose recStatus was never set can be told apart from one
     * set to 0.
     */
    private int recStatus = -1;
    private int supplierNum;
    private int demandNum;
    private String picture;
    /**
     * startTime, and phaseEndTime further down, are stored as the given text, with no format check
     * or parsing.
     */
    private String startTime;
    /**
     * supplierI and demandI are stored apart from supplierNum and demandNum, and nothing here
     * keeps the two pairs in step.
     */
    private int supplierI;
    private int demandI;
    private boolean reserve;
    /**
     * position is boxed, so getPosition returns null until a value is set. Unboxing that null into
     * an int throws NullPointerException.
     */
    private Integer position;
    /**
     * grossTurnover and reserveNum are Strings while bidSucNum is an int, so any arithmetic on the
     * two strings needs a parse by the caller.
     */
    private String grossTurnover;
    private String reserveNum;
    private int bidSucNum;
    private String remark;
    /**
     * dBid and sBid keep their lowercase first letter in the accessor names isdBid, setdBid,
     * issBid and setsBid.
     */
    private boolean dBid;
    private boolean sBid;
    private boolean goBid;
    private boolean newBid;
    private String content;
    private String phaseEndTime;

    /**
     * groupRecId is an int, so it reads 0 until set.
     */
    private int groupRecId;//组件外id
    private String inventoryUri;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTurnBased() {
        return turnBased;
    }

    public void setTurnBased(int turnBased) {
        this.turnBased = turnBased;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSupplierNum() {
        return supplierNum;
    }

    public void setSupplierNum(int supplierNum) {
        this.supplierNum = supplierNum;
    }

    public int getDemandNum() {
        return demandNum;
    }

    public void setDemandNum(int demandNum) {
        this.demandNum = demandNum;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getSupplierI() {
        return supplierI;
    }

    public void setSupplierI(int supplierI) {
        this.supplierI = supplierI;
    }

    public int getDemandI() {
        return demandI;
    }

    public void setDemandI(int demandI) {
        this.demandI = demandI;
    }

    public boolean isReserve() {
        return reserve;
    }

    public void setReserve(boolean reserve) {
        this.reserve = reserve;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getGrossTurnover() {
        return grossTurnover;
    }

    public void setGrossTurnover(String grossTurnover) {
        this.grossTurnover = grossTurnover;
    }

    public String getReserveNum() {
        return reserveNum;
    }

    public void setReserveNum(String reserveNum) {
        this.reserveNum = reserveNum;
    }

    public int getBidSucNum() {
        return bidSucNum;
    }

    public void setBidSucNum(int bidSucNum) {
        this.bidSucNum = bidSucNum;
    }


    public int getRecStatus() {
        return recStatus;
    }

    public void setRecStatus(int recStatus) {
        this.recStatus = recStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isdBid() {
        return dBid;
    }

    public void setdBid(boolean dBid) {
        this.dBid = dBid;
    }

    public boolean issBid() {
        return sBid;
    }

    public void setsBid(boolean sBid) {
        this.sBid = sBid;
    }

    public boolean isGoBid() {
        return goBid;
    }

    public void setGoBid(boolean goBid) {
        this.goBid = goBid;
    }

    public boolean isNewBid() {
        return newBid;
    }

    public void setNewBid(boolean newBid) {
        this.newBid = newBid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhaseEndTime() {
        return phaseEndTime;
    }

    public void setPhaseEndTime(String phaseEndTime) {
        this.phaseEndTime = phaseEndTime;
    }

    public int getGroupRecId() {
        return groupRecId;
    }

    public void setGroupRecId(int groupRecId) {
        this.groupRecId = groupRecId;
    }

    public String getInventoryUri() {
        return inventoryUri;
    }

    public void setInventoryUri(String inventoryUri) {
        this.inventoryUri = inventoryUri;
    }
}
