package com.telrorio.telrorio.param;

/**
 * A new comment on an item. parentCommentId 0 makes a top-level comment; replyCommentId names the
 * comment answered.
 */
public class CommentParam {

    private int itemId;
    private String commentContent;
    private int parentCommentId;
    private int replyCommentId;

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setParentCommentId(int parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setReplyCommentId(int replyCommentId) {
        this.replyCommentId = replyCommentId;
    }
}
