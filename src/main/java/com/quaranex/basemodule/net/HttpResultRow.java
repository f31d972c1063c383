package com.quaranex.basemodule.net;

/**
 * Paged envelope {"code", "msg", "rows", "total"}. T is the rows type, usually a List; total is
 * the count over all pages.
 */
public class HttpResultRow<T> {

    private int code;
    private String msg;
    private T rows;
    private int total;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
