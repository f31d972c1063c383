/*
 * Data holder for one comment: author details, content and ids, time strings, a reply count, two
 * flags and a list of child CommentBean objects, so comments can nest to any depth. It has only
 * accessors, with no parsing, checks or derived values.
 */
package com.telrorio.telrorio.bean;

import java.util.List;

public class CommentBean {

    private String vipIcon;
    private int userId;
    private String userName;
    private String headUrl;
    private String provinceName;
    private int commentId;
    private String commentContent;
    private int parentCommentId;
    /**
     * Boxed, unlike parentCommentId, so it can be null; getReplyCommentId returns null until set,
     * and unboxing that into an int throws.
     */
    private Integer replyCommentId;
    private int demandId;
    /**
     * Typed as Object, so callers must check the runtime type before casting.
     */
    private Object publisher;
    /**
     * Kept as raw strings; nothing here parses them into dates or numbers.
     */
    private String differenceDay;
    private String createTime;
    /**
     * Also untyped, like publisher, and returned exactly as stored.
     */
    private Object viewTime;
    private int replyNum;
    private String replyName;
    private boolean shieldFlag;

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    /**
     * Same type as the parent, so each child can carry its own sonComment list; the list is null
     * until set, so callers check before iterating.
     */
    private List<CommentBean> sonComment;

    /**
     * The accessors are isAuthor and setAuthor; it defaults to false, as shieldFlag does.
     */
    private boolean isAuthor;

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

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(int parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public Integer getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(Integer replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public int getDemandId() {
        return demandId;
    }

    public void setDemandId(int demandId) {
        this.demandId = demandId;
    }

    public Object getPublisher() {
        return publisher;
    }

    public void setPublisher(Object publisher) {
        this.publisher = publisher;
    }

    public String getDifferenceDay() {
        return differenceDay;
    }

    public void setDifferenceDay(String differenceDay) {
        this.differenceDay = differenceDay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getViewTime() {
        return viewTime;
    }

    public void setViewTime(Object viewTime) {
        this.viewTime = viewTime;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public List<CommentBean> getSonComment() {
        return sonComment;
    }

    public void setSonComment(List<CommentBean> sonComment) {
        this.sonComment = sonComment;
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public boolean isShieldFlag() {
        return shieldFlag;
    }

    public void setShieldFlag(boolean shieldFlag) {
        this.shieldFlag = shieldFlag;
    }
}
