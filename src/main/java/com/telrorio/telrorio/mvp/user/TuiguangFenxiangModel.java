/*
 * Supplies the two Tuiguang Fenxiang network calls. Each one asks the repository manager for the
 * ApiService Retrofit interface bound to a fixed base address and returns that interface's
 * observable unchanged. The request starts only when the presenter subscribes, and threading and
 * retries are left to the caller.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.user.TuiguangFenxiangInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

public class TuiguangFenxiangModel extends BaseModel implements TuiguangFenxiangConstant.Model {

    public TuiguangFenxiangModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<TuiguangFenxiangInfoBean>> getTuiguangFenxiangInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app-service.example/")
                .getTuiguangFenxiangInfo();
    }

    @Override
    public Observable<HttpResult<Object>> getTuiguangFenxiangJifen(int id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app-service.example/")
                .getTuiguangFenxiangJifen(id);
    }
}
