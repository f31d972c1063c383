package com.quaranex.basemodule.base;

/**
 * model 基类
 *
 */
public interface IModel {

    /**
     * 做一些操作，如保存资源
     */
    void onDestroy();
}
