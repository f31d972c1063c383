/*
 * Declares the view callbacks and model requests used by the Jifen screens. Model methods return
 * RxJava Observables whose payload is wrapped in HttpResult for single data or in HttpResultRow
 * for row lists with a total. getUserInfo is the exception: it emits a bare UserInfoBean. View
 * methods take the unwrapped payloads, except getMsgIntegrelListSuccess, which receives the whole
 * HttpResultRow.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.JifenDuihuanBean;
import com.telrorio.telrorio.bean.JifenInfoBean;
import com.telrorio.telrorio.bean.JifenMessageBean;
import com.telrorio.telrorio.bean.JifenPayInfoBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.WeiXinPayInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.param.ContactUsParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

public interface JifenConstant {

    interface View extends IView {
        void getIntegralInfoSuccess(JifenInfoBean bean);

        void getIntegralPriceDataSuccess(List<JifenPayInfoBean> payInfoBeans);

        void getIntegralToShareSuccess(Object data);

        void getIntegralsignInSuccess(Object data);

        /**
         * The Alipay callback takes a plain String and the Weixin one a WeiXinPayInfoBean,
         * matching the payload types of getJifenAliPayOrderInfo and getJifenWeixinPayOrder below.
         */
        void getJifenAlipayOrderInfo(String data);

        void getJifenWeixinOrderInfo(WeiXinPayInfoBean data);

        void getMsgIntegrelListSuccess(HttpResultRow<List<JifenMessageBean>> result);

        void loadPersonCenter(PersonInfoBean personInfo);

        /**
         * Takes no arguments, unlike the model's paySuccessRefreshOrder, which needs three trade
         * identifiers.
         */
        void paySuccessRefreshOrder();

        void qiandaoSuccess(Object o);
    }

    interface Model extends IModel {
        Observable<HttpResult<JifenInfoBean>> getIntegralInfo();

        Observable<HttpResult<List<JifenPayInfoBean>>> getIntegralPriceData();

        Observable<HttpResult<Object>> getIntegralsignIn();

        Observable<HttpResult<Object>> getIntegralToShare();

        Observable<HttpResult<Object>> qiandao();

        /**
         * page is the only paging value a caller supplies; the implementation fixes the rest.
         */
        Observable<HttpResultRow<List<JifenMessageBean>>> getMsgIntegrelList(int page);

        Observable<HttpResult<String>> getJifenAliPayOrderInfo(Integer id);

        Observable<HttpResult<WeiXinPayInfoBean>> getJifenWeixinPayOrder(Integer id);

        Observable<HttpResult<Object>> paySuccessRefreshOrder(String out_trade_no, String trade_no, String outPayId);

        Observable<HttpResult<Object>> colsePayWx(String out_trade_no);

        Observable<HttpResult<Object>> colsePayAli(String out_trade_no);

        Observable<HttpResult<List<JifenDuihuanBean>>> getJifenDuihuanList();

        /**
         * The implementation names the second parameter num but passes it on in the same position.
         */
        Observable<HttpResult<Object>> jifenDuihuan(int id, int count);

        Observable<UserInfoBean> getUserInfo();

        Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId);

        Observable<HttpResult<Object>> addContactUs(ContactUsParam param);
    }
}
