package com.telrorio.telrorio.bean.quanzi;

import java.util.List;

/**
 * A circle post. files are picture paths relative to the file host. praise and share are counts
 * that the screens also bump locally; praiseFlg is true when the caller liked the post.
 */
public class QuanziInfoBean {

    private Integer id;
    private Integer userId;
    private String userName;
    private String headUrl;
    private String vipIcon;
    private String authType;
    private Integer brandPower;
    private String ctn;
    private List<String> files;
    private String location;
    private String createTime;
    private int praise;
    /**
     * Null when the server did not say.
     */
    private Boolean praiseFlg;
    private int commentNum;
    private int share;

    public Integer getId() {
        return id;
    }

    public Integer getUserId() {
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

    public String getCtn() {
        return ctn;
    }

    public List<String> getFiles() {
        return files;
    }

    public String getLocation() {
        return location;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public Boolean isPraiseFlg() {
        return praiseFlg;
    }

    public void setPraiseFlg(Boolean praiseFlg) {
        this.praiseFlg = praiseFlg;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }
}
