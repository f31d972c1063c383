/*
 * Carries one record's values as private fields, with no logic, validation or links between
 * fields. Each field is read and written only through its own getter and setter. Several values
 * are typed Object, and place names and ids appear under plain, d, u and di prefixes. There are
 * also goods values, time strings, bid totals and flags, and collect markers. Boxed Integer fields
 * start as null, while primitive fields start at 0 or false, so only the boxed ones can show that
 * a value was never set.
 */
package com.telrorio.telrorio.bean;

public class JishiDetailBean {

    /**
     * phoneNumber and phone further down are separate fields with separate accessors, so writing
     * one leaves the other unchanged.
     */
    private String phoneNumber;
    /**
     * createBy, updateBy, updateTime, isDelete and remark are typed Object, so each holds whatever
     * value is set, with no conversion. A caller must check the runtime type before casting,
     * because a wrong cast throws ClassCastException.
     */
    private Object createBy;
    /**
     * createTime is a String while updateTime is an Object, so the two are not kept in the same
     * form.
     */
    private String createTime;
    private Object updateBy;
    private Object updateTime;
    private Object isDelete;
    private Object remark;

    /**
     * cityId is an Integer and stays null until set. Unboxing it into an int while null throws
     * NullPointerException.
     */
    private Integer cityId;
    private String cityName;
    private Object completedTime;
    /**
     * The class applies no ordering based on demandSort; it only stores the number, which reads 0
     * when unset.
     */
    private int demandSort;
    private String headUri;
    private String oldNames;

    /**
     * goodsId is boxed and reads null when unset, unlike goodsItemsId below, which is an int and
     * reads 0.
     */
    private Integer goodsId;

    /**
     * serMoldIdSon is a String rather than a number, so any id inside it is stored as text and
     * never parsed here.
     */
    private String serMoldNameSon;
    private String serMoldIdSon;
    /**
     * brandMust follows the JavaBeans boolean pattern and is read through isBrandMust rather than
     * a get method.
     */
    private boolean brandMust;
    private String goodsItems;
    private int goodsItemsId;
    /**
     * beSelectFlag, bidFlag and successBigFlag are plain ints with no allowed range, so any int
     * passes through their setters.
     */
    private int beSelectFlag;
    /**
     * viewDate, like startTime, endTime, expireDate and createTime, is stored as the given text,
     * with no date parsing or checking in this class.
     */
    private String viewDate;
    /**
     * goodsTax is text, so any numeric use needs a parse by the caller.
     */
    private String goodsTax;
    private String vipIcon;

    /**
     * userId is an int, so an unset id reads 0 rather than null.
     */
    private int userId;
    private String userName;
    private String phone;
    private String demandName;
    /**
     * demandTypeId reads 0 when never set, while demandTypeName stays null in the same case.
     */
    private int demandTypeId;
    private String demandTypeName;
    /**
     * dcityName, dprovinceName, uprovinceName, ucityName and the unprefixed cityName and
     * provinceName are six independent fields. Setting one never updates another.
     */
    private String dcityName;
    private String dprovinceName;
    /**
     * diProId and diCityId are boxed and separate from provinceId and cityId, so each of the four
     * can be null on its own.
     */
    private Integer diProId;
    private Integer diCityId;
    private String uprovinceName;
    private String ucityName;
    private Integer provinceId;
    private String provinceName;
    private String startTime;
    private String endTime;
    /**
     * budgetMin and budgetMax are Objects, so no numeric type and no min-below-max order is
     * checked when they are set.
     */
    private Object budgetMin;
    private Object budgetMax;
    private Object payMethod;
    private String description;//描述
    private Object agreement;//条约
    /**
     * status is stored as given, with no set of legal values enforced here.
     */
    private int status;
    /**
     * surfacePlotUrl is an Object while headUri and fileUris are Strings. A caller must check its
     * runtime type before treating it as text.
     */
    private Object surfacePlotUrl;
    private Object viewNumber;
    /**
     * fileIds is one String, and any splitting of it is left to callers.
     */
    private String fileIds;
    private String fileUris;//图片地址
    private String expireDate;//过期时间
    /**
     * The three bid totals are independent ints, and nothing keeps successfulBidTotal at or below
     * the other two.
     */
    private int joinBidTotal;//参投
    private int nomineeBidTotal;//入围
    private int successfulBidTotal;//成功
    private int bidFlag;
    private int successBigFlag;
    /**
     * collectDemand and collectPublisher are booleans that start false, while isCollect below is a
     * boxed Integer that stays null until set. Nothing keeps these in agreement.
     */
    private boolean collectDemand;//收藏需求
    private boolean collectPublisher;//关注发布人
    /**
     * accCmt is read through isAccCmt and starts false.
     */
    private boolean accCmt;
    /**
     * Its getter is getIsCollect, so the is prefix stays part of the property name.
     */
    private Integer isCollect;

    /**
     * solution's getter and setter sit on either side of the isCollect accessors. Member order in
     * Java has no effect on behavior.
     */
    private int solution;

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    /**
     * These accessors use demandId before its declaration near the end of the class, which
     * compiles because a field is in scope across the whole class body.
     */
    public Integer getDemandId() {
        return demandId;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public int getDemandTypeId() {
        return demandTypeId;
    }

    public void setDemandTypeId(int demandTypeId) {
        this.demandTypeId = demandTypeId;
    }

    public String getDemandTypeName() {
        return demandTypeName;
    }

    public void setDemandTypeName(String demandTypeName) {
        this.demandTypeName = demandTypeName;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Object getBudgetMin() {
        return budgetMin;
    }

    public void setBudgetMin(Object budgetMin) {
        this.budgetMin = budgetMin;
    }

    public Object getBudgetMax() {
        return budgetMax;
    }

    public void setBudgetMax(Object budgetMax) {
        this.budgetMax = budgetMax;
    }

    public Object getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Object payMethod) {
        this.payMethod = payMethod;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getAgreement() {
        return agreement;
    }

    public void setAgreement(Object agreement) {
        this.agreement = agreement;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getSurfacePlotUrl() {
        return surfacePlotUrl;
    }

    public void setSurfacePlotUrl(Object surfacePlotUrl) {
        this.surfacePlotUrl = surfacePlotUrl;
    }

    public Object getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(Object completedTime) {
        this.completedTime = completedTime;
    }

    public Object getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(Object viewNumber) {
        this.viewNumber = viewNumber;
    }

    public int getDemandSort() {
        return demandSort;
    }

    public void setDemandSort(int demandSort) {
        this.demandSort = demandSort;
    }

    public String getHeadUri() {
        return headUri;
    }

    public void setHeadUri(String headUri) {
        this.headUri = headUri;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getDprovinceName() {
        return dprovinceName;
    }

    public void setDprovinceName(String dprovinceName) {
        this.dprovinceName = dprovinceName;
    }

    public String getDcityName() {
        return dcityName;
    }

    public void setDcityName(String dcityName) {
        this.dcityName = dcityName;
    }

    public Integer getDiProId() {
        return diProId;
    }

    public void setDiProId(Integer diProId) {
        this.diProId = diProId;
    }

    public Integer getDiCityId() {
        return diCityId;
    }

    public void setDiCityId(Integer diCityId) {
        this.diCityId = diCityId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getOldNames() {
        return oldNames;
    }

    public void setOldNames(String oldNames) {
        this.oldNames = oldNames;
    }

    public String getFileIds() {
        return fileIds;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public String getFileUris() {
        return fileUris;
    }

    public void setFileUris(String fileUris) {
        this.fileUris = fileUris;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getJoinBidTotal() {
        return joinBidTotal;
    }

    public void setJoinBidTotal(int joinBidTotal) {
        this.joinBidTotal = joinBidTotal;
    }

    public int getNomineeBidTotal() {
        return nomineeBidTotal;
    }

    public void setNomineeBidTotal(int nomineeBidTotal) {
        this.nomineeBidTotal = nomineeBidTotal;
    }

    public int getSuccessfulBidTotal() {
        return successfulBidTotal;
    }

    public void setSuccessfulBidTotal(int successfulBidTotal) {
        this.successfulBidTotal = successfulBidTotal;
    }

    public int getBidFlag() {
        return bidFlag;
    }

    public void setBidFlag(int bidFlag) {
        this.bidFlag = bidFlag;
    }

    public int getBeSelectFlag() {
        return beSelectFlag;
    }

    public void setBeSelectFlag(int beSelectFlag) {
        this.beSelectFlag = beSelectFlag;
    }

    public int getSuccessBigFlag() {
        return successBigFlag;
    }

    public void setSuccessBigFlag(int successBigFlag) {
        this.successBigFlag = successBigFlag;
    }

    public int getSolution() {
        return solution;
    }

    public Integer getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }

    public void setSolution(int solution) {
        this.solution = solution;
    }

    public String getUprovinceName() {
        return uprovinceName;
    }

    public void setUprovinceName(String uprovinceName) {
        this.uprovinceName = uprovinceName;
    }

    public String getUcityName() {
        return ucityName;
    }

    public void setUcityName(String ucityName) {
        this.ucityName = ucityName;
    }

    public boolean isCollectDemand() {
        return collectDemand;
    }

    public void setCollectDemand(boolean collectDemand) {
        this.collectDemand = collectDemand;
    }

    public boolean isCollectPublisher() {
        return collectPublisher;
    }

    public void setCollectPublisher(boolean collectPublisher) {
        this.collectPublisher = collectPublisher;
    }

    public boolean isAccCmt() {
        return accCmt;
    }

    public void setAccCmt(boolean accCmt) {
        this.accCmt = accCmt;
    }

    /**
     * demandId is boxed, so getDemandId returns null until setDemandId stores a value.
     */
    private Integer demandId;

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * getPhone reads the phone field, not phoneNumber.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGoodsItems() {
        return goodsItems;
    }

    public void setGoodsItems(String goodsItems) {
        this.goodsItems = goodsItems;
    }

    public int getGoodsItemsId() {
        return goodsItemsId;
    }

    public void setGoodsItemsId(int goodsItemsId) {
        this.goodsItemsId = goodsItemsId;
    }

    public boolean isBrandMust() {
        return brandMust;
    }

    public void setBrandMust(boolean brandMust) {
        this.brandMust = brandMust;
    }

    public String getSerMoldNameSon() {
        return serMoldNameSon;
    }

    public void setSerMoldNameSon(String serMoldNameSon) {
        this.serMoldNameSon = serMoldNameSon;
    }

    public String getSerMoldIdSon() {
        return serMoldIdSon;
    }

    public void setSerMoldIdSon(String serMoldIdSon) {
        this.serMoldIdSon = serMoldIdSon;
    }

    public String getViewDate() {
        return viewDate;
    }

    public void setViewDate(String viewDate) {
        this.viewDate = viewDate;
    }

    public String getGoodsTax() {
        return goodsTax;
    }

    public void setGoodsTax(String goodsTax) {
        this.goodsTax = goodsTax;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }
}
