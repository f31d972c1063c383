/*
 * Pairs the view and model contracts for the JiShi screen. Model methods return RxJava
 * Observables, one per remote call, and View methods are callbacks that take already-unwrapped
 * data. Most results come wrapped in HttpResult and the demand page list in HttpResultRow.
 * getUserInfo is the exception: it emits UserInfoBean directly with no wrapper.
 */
package com.telrorio.telrorio.mvp;

import com.telrorio.telrorio.bean.CopperPriceBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.MsgBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.param.JingcaiParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

public interface JiShiConstant {
    interface View extends IView {
        void loadDemandPageListSuccess(List<XuqiuBean> bean,int type);

        void loadDemandPageListNoData();
        //弹出类型选择弹框
        void showLeixiongPopup();
        /**
         * Service-type lists arrive through two separate callbacks, one for the menu and one for
         * the list, matching the two Model queries of the same return type.
         */
        void loadServiceMoldListMenuSuccess(List<FuwuBean> bean);

        void loadServiceMoldListSuccess(List<FuwuBean> bean);

        void loadMarketRollMessageSuccess(List<MsgBean> bean);

        void loadTodaycCopperPriceSuccess(CopperPriceBean bean);

        void loadUserInfoSuccess(UserInfoBean bean);
        void  tongjiaCaiZhangdie();
    }
    interface Model extends IModel{
        //查询询商机列表
        Observable<HttpResultRow<List<XuqiuBean>>> getDemandPageList(XuqiuListParam param);
        Observable<HttpResult<List<FuwuBean>>> getServiceMoldListMenu();

        Observable<HttpResult<List<FuwuBean>>> getServiceMoldListSuccess();

        Observable<HttpResult<List<MsgBean>>> getMarketRollMessage();

        Observable<HttpResult<CopperPriceBean>> getTodaycCopperPrice();

        Observable<UserInfoBean> getUserInfo();
        Observable<HttpResult<GuanggaoBean>> getGuanggaoList();

        /**
         * The View's callback of the same name has no parameters, so whatever this call returns is
         * not passed back through it.
         */
        Observable<HttpResult<Object>> tongjiaCaiZhangdie(JingcaiParam param);

        //竞猜成功获取积分
        Observable<HttpResult<Object>> caiChenggongHuoquJifen();
        Observable<HttpResult<Object>> chongxinyuce();
        //是否需要选择类型
        Observable<HttpResult<Boolean>> isShouLeixing();

        Observable<HttpResult<Object>> getGuanggaoClick(String id);
    }
}
