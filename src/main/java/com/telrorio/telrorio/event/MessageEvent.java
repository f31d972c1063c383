package com.telrorio.telrorio.event;

/**
 * Posted with the unread message count after login and after the Me page read the counts; the home
 * screen shows it as the message badge.
 */
public class MessageEvent {

    private int msgCount;

    public MessageEvent(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
