/*
 * Reports a load's result or failure message, each with an integer code.
 */
package com.quaranex.basemodule.net;

public interface OnLoadCallback<T>{
    void onSuccess(T t, String msg, int code);
    void onSuccess(T t, int code);
    void onFailure(String msg, int code);
}
