/*
 * Implements the launch model by fetching a Retrofit ApiService from the repository manager for
 * the same base address on every call and returning its observable unchanged. No threading,
 * retries or result checks happen here; LaunchPresenter adds schedulers and retry logic and
 * inspects the HttpResult codes.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.KefuBean;
import com.telrorio.telrorio.bean.PinpaiInfoBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

public class LaunchModel extends BaseModel implements LaunchConstant.Model {

    public LaunchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo() {
        // The service is requested from the repository manager on each call rather than kept in a
        // field, so any reuse of service instances is a matter for IRepositoryManager.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getUserInfo();
    }

    @Override
    public Observable<HttpResult<GuanggaoBean>> getGuanggaoList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getGuanggaoList();
    }

    @Override
    public Observable<HttpResult<KefuBean>> getKefuId() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getKefuId();
    }

    @Override
    public Observable<HttpResult<PinpaiInfoBean>> getPinpaiRenzhengInfo(int missionId) {
        // missionId is forwarded as the id that LaunchConstant declares, with no checks here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getPinpaiRenzhengInfo(missionId);
    }

    @Override
    public Observable<HttpResult<ReadMsgBean>> getIsRead() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getIsRead();
    }

}
