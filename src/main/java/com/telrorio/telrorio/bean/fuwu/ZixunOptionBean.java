package com.telrorio.telrorio.bean.fuwu;

/**
 * A dictionary entry (news or tender type): dictLabel is the name and dictValue the key. check is a
 * UI selection flag, not JSON.
 */
public class ZixunOptionBean {

    private String dictLabel;
    private String dictValue;
    private boolean check;

    public String getDictLabel() {
        return dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
