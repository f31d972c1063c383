package com.telrorio.telrorio.bean;

/**
 * One line of a rolling message bar. messageType 1 means the message is about the demand belongId.
 * The list is handed to MarqueeView as is, and the view shows each item by toString(), so
 * toString() returns the message text.
 */
public class MsgBean {

    private int messageType;
    private int belongId;
    /**
     * Message text. The key name is assumed; no caller reads it except through toString().
     */
    private String content;

    public int getMessageType() {
        return messageType;
    }

    public int getBelongId() {
        return belongId;
    }

    /**
     * The text MarqueeView shows for this item; an empty string when the server sent none.
     */
    @Override
    public String toString() {
        return content == null ? "" : content;
    }
}
