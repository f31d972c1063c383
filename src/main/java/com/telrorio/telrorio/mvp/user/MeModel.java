/*
 * Implements MeConstant.Model as thin wrappers. Each method asks the repository manager inherited
 * from BaseModel for an ApiService Retrofit instance at the same base URL and returns that
 * service's Observable for the matching endpoint unchanged. No request is made here; it runs when
 * a caller subscribes, and scheduling, retries and error handling are left to the subscriber.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.BannerBean;
import com.telrorio.telrorio.bean.GongzuotaiCountBean;
import com.telrorio.telrorio.bean.JifenInfoBean;
import com.telrorio.telrorio.bean.MsgCountBean;
import com.telrorio.telrorio.bean.PinpaiInfoBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.RenzhengInfoBean;
import com.telrorio.telrorio.bean.ShoucangNumberBean;
import com.telrorio.telrorio.bean.user.GerenMenuBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class MeModel extends BaseModel implements MeConstant.Model {

    /**
     * The repository manager is the class's only state, and every method depends on it to resolve
     * the service.
     */
    public MeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<HttpResult<List<BannerBean>>> getBanner(int type) {
        // The base URL literal appears in every method of this class, so a host change has to
        // touch each one; type goes to the service unchanged.
        Observable<HttpResult<List<BannerBean>>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getBanner(type);
        return observable;
    }

    @Override
    public Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId) {
        // userId is passed as a nullable Integer straight to the service.
        Observable<HttpResult<PersonInfoBean>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getPersonCenter(userId);
        return observable;
    }

    @Override
    public Observable<HttpResult<ShoucangNumberBean>> getCollectSum() {
        // Takes no arguments, and the Observable is returned without any mapping.
        Observable<HttpResult<ShoucangNumberBean>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getCollectSum();
        return observable;
    }

    @Override
    public Observable<HttpResult<Integer>> getIntegral() {
        // The result wraps a bare Integer, matching View.getIntegralSuccess(Integer).
        Observable<HttpResult<Integer>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getIntegral();
        return observable;
    }

    @Override
    public Observable<HttpResult<JifenInfoBean>> getIntegralInfo() {
        Observable<HttpResult<JifenInfoBean>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getIntegralInfo();
        return observable;
    }

    @Override
    public Observable<HttpResultRow<Object>> getCollect() {
        // The only method here whose result is wrapped in HttpResultRow instead of HttpResult.
        Observable<HttpResultRow<Object>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getCollect();
        return observable;
    }

    @Override
    public Observable<HttpResult<ReadMsgBean>> getIsRead() {
        // Its ReadMsgBean result has the same type that LoginPresenter.getIsRead unwraps with
        // getData().getAll().
        Observable<HttpResult<ReadMsgBean>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getIsRead();
        return observable;
    }

    @Override
    public Observable<HttpResult<MsgCountBean>> getMsgSum() {
        Observable<HttpResult<MsgCountBean>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getMsgSum();
        return observable;
    }

    @Override
    public Observable<HttpResult<RenzhengInfoBean>> getShenheState(Integer type, Integer status) {
        // Both boxed Integer arguments are forwarded in order, type then status.
        Observable<HttpResult<RenzhengInfoBean>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getShenheState(type, status);
        return observable;
    }

    @Override
    public Observable<HttpResult<Object>> qiandao() {
        // qiandao and fenxiang take no arguments and return HttpResult<Object>, so callers can
        // check only the wrapper, not typed data.
        Observable<HttpResult<Object>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .qiandao();
        return observable;
    }

    @Override
    public Observable<HttpResult<Object>> fenxiang() {
        Observable<HttpResult<Object>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .fenxiang();
        return observable;
    }

    @Override
    public Observable<HttpResult<PinpaiInfoBean>> getPinpaiRenzhengInfo(int userId) {
        // userId is a primitive int here, so unlike getPersonCenter it cannot be null.
        Observable<HttpResult<PinpaiInfoBean>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getPinpaiRenzhengInfo(userId);
        return observable;
    }

    @Override
    public Observable<HttpResult<List<GerenMenuBean>>> getGerenMenu() {
        Observable<HttpResult<List<GerenMenuBean>>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getGerenMenu();
        return observable;
    }

    @Override
    public Observable<HttpResult<Object>> getGuanggaoClick(String type) {
        // The argument is named type here but is the interface's guanggaoId, forwarded as is.
        Observable<HttpResult<Object>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getGuanggaoClick(type);
        return observable;
    }

    @Override
    public Observable<HttpResult<GongzuotaiCountBean>> getGongzuotaiCount(int type) {
        // Like the other methods, it returns the service Observable without subscribing or
        // mapping.
        Observable<HttpResult<GongzuotaiCountBean>> observable = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getGongzuotaiCount(type);
        return observable;
    }
}
