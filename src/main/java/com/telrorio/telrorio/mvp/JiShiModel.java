/*
 * Implements the JiShi model by forwarding each call to ApiService, which it obtains from the
 * inherited repository manager for the same base address on every call. No method transforms data
 * or adds error handling. Each returns the service's Observable as is, so threading, retries and
 * result checks are left to whoever subscribes.
 */
package com.telrorio.telrorio.mvp;

import com.telrorio.telrorio.bean.CopperPriceBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.MsgBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.JingcaiParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class JiShiModel extends BaseModel implements JiShiConstant.Model {

    /**
     * The manager is handed up to BaseModel, and the methods below reach it through the inherited
     * mRepositoryManager.
     */
    public JiShiModel(IRepositoryManager mRepositoryManager) {
        super(mRepositoryManager);
    }

    @Override
    public Observable<HttpResult<List<FuwuBean>>> getServiceMoldListSuccess() {
        // getServiceMoldListSuccess and getServiceMoldListMenu make the identical request
        // getServiceMoldList(1), so as written they return the same data.
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.example/").getServiceMoldList(1);
    }

    @Override
    public Observable<HttpResult<List<FuwuBean>>> getServiceMoldListMenu() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.example/").getServiceMoldList(1);

    }

    @Override
    public Observable<HttpResult<List<MsgBean>>> getMarketRollMessage() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.example/").getMarketRollMessage();

    }

    @Override
    public Observable<HttpResult<CopperPriceBean>> getTodaycCopperPrice() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.example/").getTodaycCopperPrice();

    }

    //查询询商机列表
    @Override
    public Observable<HttpResultRow<List<XuqiuBean>>> getDemandPageList(XuqiuListParam param) {
        // XuqiuListParam fields are passed by position, so this order must match
        // ApiService.getDemandPageList's parameter order. Swapping two arguments of the same type,
        // such as provinceId and cityId, would still compile but would filter on the wrong field.
        // A null param throws a NullPointerException before any request is built.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.example/")
                .getDemandPageList(param.getCurrentPage(),param.getPageSize(),param.getProvinceId(),
                        param.getCityId(),param.getDemandTypeId(),param.getStartTime(),param.getEndTime(),
                        param.getHotWord(),param.getDemandUserId(),param.getInvitation(),param.getStatus(),
                        param.isReasonable(),param.getUserId());
    }
    @Override
    public Observable<UserInfoBean> getUserInfo() {
        // Unlike the other calls, the service result is returned without an HttpResult wrapper.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.example/")
               .getUserInfo();
    }

    @Override
    public Observable<HttpResult<GuanggaoBean>> getGuanggaoList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.example/")
                .getGuanggaoList();
    }

    @Override
    public Observable<HttpResult<Object>> tongjiaCaiZhangdie(JingcaiParam param) {
        // The param is turned into a single request body by the inherited getBody, rather than
        // being sent as separate fields as in getDemandPageList.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.example/")
                .tongjiaCaiZhangdie(getBody(param));
    }

    @Override
    public Observable<HttpResult<Object>> caiChenggongHuoquJifen() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.example/")
                .caiChenggongHuoquJifen();
    }

    @Override
    public Observable<HttpResult<Object>> chongxinyuce() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.example/")
                .chongxinyuce();
    }

    @Override
    public Observable<HttpResult<Boolean>> isShouLeixing() {
        // The interface method isShouLeixing maps to the service's isShowLeixingPopup, so search
        // for both names when tracing this call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.example/")
                .isShowLeixingPopup();
    }

    @Override
    public Observable<HttpResult<Object>> getGuanggaoClick(String id) {
        // The id is forwarded unchanged; null or empty values are not checked here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.example/")
                .getGuanggaoClick(id);
    }


}
