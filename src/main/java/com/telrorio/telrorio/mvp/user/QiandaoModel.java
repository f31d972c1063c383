/*
 * Implements QiandaoConstant.Model by forwarding each of its seven methods to the ApiService call
 * of the same name. The service is obtained from the inherited repository manager with one fixed
 * base address. No method transforms, caches or subscribes to the result. Each hands back the
 * Observable it received, so threading, retries and error handling belong to the caller. Arguments
 * pass through unchanged and in their original order.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.JifenInfoBean;
import com.telrorio.telrorio.bean.JifenQiandaoInfo;
import com.telrorio.telrorio.bean.QiandaoBean;
import com.telrorio.telrorio.bean.RenzhengInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

public class QiandaoModel extends BaseModel implements QiandaoConstant.Model {

    /**
     * The repository manager is kept by BaseModel and reached below through the inherited
     * mRepositoryManager.
     */
    public QiandaoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<QiandaoBean>> getQiandaoInfo() {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class, "https://www.app-server.example/")
                .getQiandaoInfo();
    }

    @Override
    public Observable<HttpResult<Object>> qiandao() {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class, "https://www.app-server.example/")
                .qiandao();
    }

    @Override
    public Observable<HttpResult<JifenQiandaoInfo>> getQiandaojifen() {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class, "https://www.app-server.example/")
                .getQiandaojifen();
    }

    /**
     * userId is passed as an Integer without a null check, so a null reaches the service call as
     * it is.
     */
    @Override
    public Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class, "https://www.app-server.example/")
                .getPersonCenter(userId);
    }

    @Override
    public Observable<HttpResult<JifenInfoBean>> getIntegralInfo() {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class, "https://www.app-server.example/")
                .getIntegralInfo();
    }

    /**
     * Takes no arguments; the service call decides what the Object payload contains.
     */
    @Override
    public Observable<HttpResult<Object>> getIntegralToShare() {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class, "https://www.app-server.example/")
                .getIntegralToShare();
    }

    /**
     * Passes userId and authenStatus in the same order to the service; neither is checked or
     * converted here.
     */
    @Override
    public Observable<HttpResult<RenzhengInfoBean>> getShenheState(Integer userId, Integer authenStatus) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class, "https://www.app-server.example/")
                .getShenheState(userId,authenStatus);
    }

}
