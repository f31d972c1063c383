package com.telrorio.telrorio.bean.quanzi;

/**
 * A notification about the caller's posts. targetType 0 is a post and 1 a comment; actionType 0 a
 * like and 1 a comment or reply. target is the post id, 0 when the post was deleted.
 */
public class QuanziMsgBean {

    private Integer actionType;
    private Integer targetType;
    private int target;
    private String ctn;
    private String img;
    private int userId;
    private String userName;
    private String headUrl;
    private String vipIcon;
    private String authType;
    private Integer brandPower;
    private String createTime;

    public Integer getActionType() {
        return actionType;
    }

    public Integer getTargetType() {
        return targetType;
    }

    public int getTarget() {
        return target;
    }

    public String getCtn() {
        return ctn;
    }

    public String getImg() {
        return img;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public String getAuthType() {
        return authType;
    }

    public Integer getBrandPower() {
        return brandPower;
    }

    public String getCreateTime() {
        return createTime;
    }
}
