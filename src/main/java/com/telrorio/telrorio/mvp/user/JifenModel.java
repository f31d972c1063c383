/*
 * Implements JifenConstant.Model by forwarding each request to the ApiService Retrofit interface.
 * That interface comes from the inherited mRepositoryManager, with the same fixed base URL on
 * every call. No method subscribes to or changes the result: each returns the service's Observable
 * as is. Scheduling, retries and error handling therefore belong to whoever subscribes. Most
 * methods call the service method of the same name; the exceptions are noted where they occur.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.JifenDuihuanBean;
import com.telrorio.telrorio.bean.JifenInfoBean;
import com.telrorio.telrorio.bean.JifenMessageBean;
import com.telrorio.telrorio.bean.JifenPayInfoBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.WeiXinPayInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.ContactUsParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class JifenModel extends BaseModel implements JifenConstant.Model {

    /**
     * mRepositoryManager, used by every method below, is not declared here and comes from
     * BaseModel.
     */
    public JifenModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<JifenInfoBean>> getIntegralInfo() {
        // The service is looked up again on each call; whether the repository manager reuses an
        // instance is decided there, not here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getIntegralInfo();
    }

    @Override
    public Observable<HttpResult<List<JifenPayInfoBean>>> getIntegralPriceData() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getIntegralPriceData();
    }

    @Override
    public Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getPersonCenter(userId);
    }

    @Override
    public Observable<HttpResult<Object>> getIntegralsignIn() {
        // Goes through the service's qiandao() endpoint, the same call the qiandao() method below
        // makes, so both methods send the same request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").qiandao();
    }

    @Override
    public Observable<HttpResult<Object>> getIntegralToShare() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getIntegralToShare();
    }

    @Override
    public Observable<HttpResult<Object>> qiandao() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").qiandao();
    }

    @Override
    public Observable<HttpResultRow<List<JifenMessageBean>>> getMsgIntegrelList(int page) {
        // Only page comes from the caller; 1 and 9999 are fixed arguments, so every page request
        // sends the same values in those two slots.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getMsgIntegrelList(page, 1, 9999);
    }

    @Override
    public Observable<HttpResult<String>> getJifenAliPayOrderInfo(Integer id) {
        // The service method is named getJIfenAliPayOrder; it emits the order info as a String,
        // not a bean.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getJIfenAliPayOrder(id);
    }

    @Override
    public Observable<HttpResult<WeiXinPayInfoBean>> getJifenWeixinPayOrder(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getJifenWeixinPayOrder(id);
    }


    @Override
    public Observable<HttpResult<Object>> paySuccessRefreshOrder(String out_trade_no, String trade_no, String outPayId) {
        // The three identifiers are passed through unchanged and in the order they arrive.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").paySuccessRefreshOrder(out_trade_no, trade_no, outPayId);
    }

    @Override
    public Observable<HttpResult<Object>> colsePayWx(String out_trade_no) {
        // The Weixin and Alipay close calls each need only out_trade_no.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").colsePayWx(out_trade_no);
    }

    @Override
    public Observable<HttpResult<Object>> colsePayAli(String out_trade_no) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").colsePayAli(out_trade_no);
    }

    @Override
    public Observable<HttpResult<List<JifenDuihuanBean>>> getJifenDuihuanList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getJifenDuihuanList();
    }

    @Override
    public Observable<HttpResult<Object>> jifenDuihuan(int id, int num) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").jifenDuihuan(id, num);
    }

    /**
     * Emits UserInfoBean directly, with no HttpResult wrapper, so there is no result code to check
     * before using it.
     */
    @Override
    public Observable<UserInfoBean> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getUserInfo();
    }

    @Override
    public Observable<HttpResult<Object>> addContactUs(ContactUsParam param) {
        // The param is first converted by the inherited getBody, and the service receives that
        // converted value rather than the ContactUsParam itself.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").addContactUs(getBody(param));
    }
}
