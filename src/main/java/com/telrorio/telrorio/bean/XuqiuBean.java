package com.telrorio.telrorio.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A demand row of the market and workbench lists. In the workbench it is also a multi-item entity:
 * itemType 0 is an ordinary demand and 1 a solution-service order, which fills the sol* fields. The
 * *Flag fields describe the viewer: joinBidFlag signed up, nomineeBidFlag shortlisted, winBidFlag
 * won (1 = yes). status: 0 draft, 1 reviewed, 2 publishing, 3 completed, 4 closed, 5 abnormal, 6
 * closed by admin.
 */
public class XuqiuBean implements MultiItemEntity {

    private Integer demandId;
    /**
     * Owner of the demand.
     */
    private int belongUserId;
    private String demandName;
    private String demandTypeName;
    private String provinceName;
    private String cityName;
    private String startTime;
    private String endTime;
    private String createTime;
    private String viewDate;
    private String goodsTax;
    private int status;
    private int joinBidFlag;
    private int nomineeBidFlag;
    private int winBidFlag;
    private String joinBidTotal;
    private String nomineeBidTotal;
    private String successfulBidTotal;
    /**
     * True when bidders need an approved brand certification.
     */
    private boolean brandMust;
    /**
     * True when the owner has unseen sign-ups.
     */
    private boolean bidRedPoint;
    /**
     * True when phoneNumber may be shown to the viewer.
     */
    private boolean showPhone;
    private String phoneNumber;
    /**
     * 0 demand, 1 solution-service order; see getItemType().
     */
    private int itemType;
    private Integer solId;
    /**
     * Order state 1 to 8 (assigning, assigned, quoted, paid, delivered, done, closed, refunded);
     * null for ordinary demands.
     */
    private Integer solStatus;
    private String solPrice;
    private String solTypeItemNames;
    private String solUserName;
    private String solUserPhone;
    /**
     * Set only on client-made ad rows inserted into a list; such a row has no demand data.
     */
    private List<GuanggaoBean.GuanggaoItem> guanggaoItems;

    public Integer getDemandId() {
        return demandId;
    }

    public int getBelongUserId() {
        return belongUserId;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDemandTypeName() {
        return demandTypeName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getViewDate() {
        return viewDate;
    }

    public String getGoodsTax() {
        return goodsTax;
    }

    public int getStatus() {
        return status;
    }

    public int getJoinBidFlag() {
        return joinBidFlag;
    }

    public int getNomineeBidFlag() {
        return nomineeBidFlag;
    }

    public int getWinBidFlag() {
        return winBidFlag;
    }

    public String getJoinBidTotal() {
        return joinBidTotal;
    }

    public String getNomineeBidTotal() {
        return nomineeBidTotal;
    }

    public String getSuccessfulBidTotal() {
        return successfulBidTotal;
    }

    public boolean isBrandMust() {
        return brandMust;
    }

    public boolean isBidRedPoint() {
        return bidRedPoint;
    }

    public boolean isShowPhone() {
        return showPhone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getSolId() {
        return solId;
    }

    public Integer getSolStatus() {
        return solStatus;
    }

    public String getSolPrice() {
        return solPrice;
    }

    public String getSolTypeItemNames() {
        return solTypeItemNames;
    }

    public String getSolUserName() {
        return solUserName;
    }

    public String getSolUserPhone() {
        return solUserPhone;
    }

    public List<GuanggaoBean.GuanggaoItem> getGuanggaoItems() {
        return guanggaoItems;
    }

    public void setGuanggaoItems(List<GuanggaoBean.GuanggaoItem> guanggaoItems) {
        this.guanggaoItems = guanggaoItems;
    }

    /**
     * The adapter layout key: 0 demand, 1 solution-service order, as sent in itemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
