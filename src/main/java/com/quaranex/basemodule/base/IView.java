/*
 * Callbacks a view layer implements so results, messages and loading state can be pushed to it.
 */
package com.quaranex.basemodule.base;

/**
 * View 层实现的基本接口
 */
public interface IView<T> {

    void setData(T data);
    void message(String msg);

    void showLoading();

    void hideLoading();

    void success(Object object,int saveType);

}
