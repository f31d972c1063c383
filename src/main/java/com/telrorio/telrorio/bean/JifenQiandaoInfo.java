package com.telrorio.telrorio.bean;

/**
 * Points awarded for signing in: sign for an ordinary day and continuous for the seventh day in a
 * row. Only shown as text.
 */
public class JifenQiandaoInfo {

    private String sign;
    private String continuous;

    public String getSign() {
        return sign;
    }

    public String getContinuous() {
        return continuous;
    }
}
