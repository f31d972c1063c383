/*
 * Carries one demand's input as a serializable set of bean properties: its name, type, budget
 * range, province and city, time window, files, pay method and goods details, along with the user
 * id and the draft and agreement values. Every method is a plain getter or setter with no checks,
 * so any rule on these values must be applied by the code that reads them.
 */
package com.telrorio.telrorio.param;

import java.io.Serializable;
import java.util.List;

public class FabuParam implements Serializable {

    /**
     * demandId is boxed, so it can be null when no id has been set, while the primitive agreement
     * and userId fields read as 0 until set.
     */
    private Integer demandId;
    private long agreement;
    /**
     * The budget bounds are stored separately and each can be null; nothing here requires
     * budgetMin to be at most budgetMax, so a max of 200.0 and a min of 500.0 are both kept as
     * given.
     */
    private Double budgetMax;
    private Double budgetMin;
    private Integer cityId;
    private String demandName;
    /**
     * demandSort is a boxed Long, unlike the primitive long fields beside it, so it can hold null.
     */
    private Long demandSort;
    private Integer demandTypeId;
    private String demandTypeName;
    private String description;
    /**
     * endTime and startTime are plain strings; this class neither parses them nor checks that the
     * start comes before the end.
     */
    private String endTime;
    /**
     * files is kept by reference: setFiles stores the caller's list itself and getFiles returns
     * that same list, so later changes made to it on either side show up here.
     */
    private List<FileInfoDTO> files;
    private String payMethod;
    private Integer provinceId;
    private String startTime;
    private String surfacePlotOldName;
    private String surfacePlotUrl;
    private long userId;
    /**
     * accCmt and draft are primitive booleans, so an unset flag reads as false rather than null.
     */
    private boolean accCmt;
    private boolean draft;
    private Integer goodsId;
    /**
     * solTypeItemIdList, like files, is shared with the caller rather than copied, and may be null
     * or empty.
     */
    private List<Integer> solTypeItemIdList;

    private boolean brandMust;//品牌要求是否强制
    /**
     * goodsItems is held as a single String with no parsing here.
     */
    private String goodsItems;



    private Integer goodsItemsId;//物品子ID
    /**
     * serMoldIdSon is a String even though goodsItemsId is an Integer, and goodsTax is a String
     * too, so no numeric check or rounding is applied to either here.
     */
    private String serMoldIdSon;//物品模式子ID
    private String goodsTax;//物品税费

    public Integer getGoodsItemsId() {
        return goodsItemsId;
    }

    public void setGoodsItemsId(Integer goodsItemsId) {
        this.goodsItemsId = goodsItemsId;
    }

    public String getSerMoldIdSon() {
        return serMoldIdSon;
    }

    public void setSerMoldIdSon(String serMoldIdSon) {
        this.serMoldIdSon = serMoldIdSon;
    }

    public String getGoodsTax() {
        return goodsTax;
    }

    public void setGoodsTax(String goodsTax) {
        this.goodsTax = goodsTax;
    }

    public boolean isBrandMust() {
        return brandMust;
    }

    public void setBrandMust(boolean brandMust) {
        this.brandMust = brandMust;
    }

    public String getGoodsItems() {
        return goodsItems;
    }

    public void setGoodsItems(String goodsItems) {
        this.goodsItems = goodsItems;
    }

    public List<Integer> getSolTypeItemIdList() {
        return solTypeItemIdList;
    }

    public void setSolTypeItemIdList(List<Integer> solTypeItemIdList) {
        this.solTypeItemIdList = solTypeItemIdList;
    }

    public boolean isDraft() {
        return draft;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getDemandId() {
        return demandId;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    public long getAgreement() {
        return agreement;
    }

    public void setAgreement(long agreement) {
        this.agreement = agreement;
    }

    public Double getBudgetMax() {
        return budgetMax;
    }

    public void setBudgetMax(Double budgetMax) {
        this.budgetMax = budgetMax;
    }

    public Double getBudgetMin() {
        return budgetMin;
    }

    public void setBudgetMin(Double budgetMin) {
        this.budgetMin = budgetMin;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }


    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public Long getDemandSort() {
        return demandSort;
    }

    public void setDemandSort(Long demandSort) {
        this.demandSort = demandSort;
    }

    public Integer getDemandTypeId() {
        return demandTypeId;
    }

    public void setDemandTypeId(Integer demandTypeId) {
        this.demandTypeId = demandTypeId;
    }

    public String getDemandTypeName() {
        return demandTypeName;
    }

    public void setDemandTypeName(String demandTypeName) {
        this.demandTypeName = demandTypeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<FileInfoDTO> getFiles() {
        return files;
    }

    public void setFiles(List<FileInfoDTO> files) {
        this.files = files;
    }


    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }



    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSurfacePlotOldName() {
        return surfacePlotOldName;
    }

    public void setSurfacePlotOldName(String surfacePlotOldName) {
        this.surfacePlotOldName = surfacePlotOldName;
    }

    public String getSurfacePlotUrl() {
        return surfacePlotUrl;
    }

    public void setSurfacePlotUrl(String surfacePlotUrl) {
        this.surfacePlotUrl = surfacePlotUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isAccCmt() {
        return accCmt;
    }

    public void setAccCmt(boolean accCmt) {
        this.accCmt = accCmt;
    }


}
