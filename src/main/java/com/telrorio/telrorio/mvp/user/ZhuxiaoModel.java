/*
 * Implements ZhuxiaoConstant.Model by returning the ApiService zhuxiaoZhanghu Observable, obtained
 * from the repository manager for a fixed base address. Subscribing, threading and result handling
 * are left to ZhuxiaoZhanghuPresenter.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.config.ApiService;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

/**
 * MVP的Model层，与Presenter层（ZhuxiaoZhanghuPresenter）交互
 */
public class ZhuxiaoModel extends BaseModel implements ZhuxiaoConstant.Model {


    public ZhuxiaoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<HttpResult<Object>> zhuxiaoZhanghu() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop-server.example/")
                .zhuxiaoZhanghu();
    }
}
