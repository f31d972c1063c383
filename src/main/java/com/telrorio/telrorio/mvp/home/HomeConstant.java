/*
 * Defines the home screen's contract as a View interface of callbacks and a Model interface of
 * requests, each returning an RxJava Observable. Most responses come wrapped in HttpResult. List
 * requests whose View callbacks also take a total return HttpResultRow, and getUserInfo returns a
 * bare bean. The View and Model shapes do not always match one to one, so the code between them
 * must adapt them. For example, Tongjia7DayBean records must become chart entries plus date labels
 * before loadTongJia7Day can be called.
 */
package com.telrorio.telrorio.mvp.home;

import com.telrorio.telrorio.bean.CopperPriceBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.GoodsBean;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.MsgBean;
import com.telrorio.telrorio.bean.Tongjia7DayBean;
import com.telrorio.telrorio.bean.TongjiaDayInfoBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.bean.fuwu.ZixunBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.param.JingcaiParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.github.mikephil.charting.data.Entry;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

public interface HomeConstant {
    /**
     * Callbacks the screen implements; most take the unwrapped payload of one Model request rather
     * than its HttpResult wrapper.
     */
    interface View extends IView {
        void getMiniShopHome(List<GongyingshangBean> list);
        /**
         * total travels with the list, matching the HttpResultRow shape of getGoodsList rather
         * than the plain HttpResult lists.
         */
        void getGoodList(List<GoodsBean> list, int total);
        void loadServiceMoldListSuccess(List<FuwuBean> list);
        void loadMarketRollMessageSuccess(List<MsgBean> list);
        void loadTodaycCopperPriceSuccess(CopperPriceBean bean);
        void loadDemandPageListSuccess(List<XuqiuBean> list, int total);
        /**
         * An empty demand result has its own callback here, instead of a success call with an
         * empty list.
         */
        void loadDemandPageListNoData();
        void loadUserInfoSuccess(UserInfoBean bean);
        void showLeixiongPopup();
        void getZixunList(List<ZixunBean> list);
        void tongjiaCaiZhangdie();
        /**
         * Takes ready-made MPAndroidChart entries and date strings, not the Tongjia7DayBean list
         * from getTongjiaPrice7Day, so the data must be converted before this is called.
         */
        void loadTongJia7Day(List<Entry> entries, List<String> date);
    }

    /**
     * Every method returns an Observable; the request's result, including any failure, arrives
     * through that stream.
     */
    interface Model extends IModel {
        Observable<HttpResult<GuanggaoBean>> getGuanggaoList();
        Observable<HttpResult<Boolean>> getZiliao();
        /**
         * This is the only method without an HttpResult or HttpResultRow wrapper, so its stream
         * carries the bean alone.
         */
        Observable<UserInfoBean> getUserInfo();
        Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer id);
        Observable<HttpResult<TongjiaDayInfoBean>> getJincaiInfo();
        Observable<HttpResult<Boolean>> isShouLeixing();
        Observable<HttpResult<Object>> chongxinyuce();
        Observable<HttpResult<Object>> caiChenggongHuoquJifen();
        Observable<HttpResult<Object>> tongjiaCaiZhangdie(JingcaiParam param);
        Observable<HttpResult<Object>> getGuanggaoClick(String guanggaoId);
        /**
         * Both paged list methods take the same XuqiuListParam, but their implementations read
         * different subsets of it.
         */
        Observable<HttpResultRow<List<GoodsBean>>> getGoodsList(XuqiuListParam param);
        Observable<HttpResult<List<FuwuBean>>> getServiceMoldListSuccess();
        Observable<HttpResult<List<MsgBean>>> getMarketRollMessage();
        Observable<HttpResult<List<GongyingshangBean>>> getMiniShopHome();

        Observable<HttpResult<CopperPriceBean>> getTodaycCopperPrice();
        Observable<HttpResultRow<List<XuqiuBean>>> getDemandPageList(XuqiuListParam param);
        Observable<HttpResult<List<ZixunOptionBean>>> getZhaotoubiaoOption();
        Observable<HttpResult<List<ZixunOptionBean>>> getZixunOption();
        /**
         * Neither list call takes paging arguments, so the implementation fixes page and size.
         */
        Observable<HttpResultRow<List<ZixunBean>>> getZhaotoubiaoList();
        Observable<HttpResultRow<List<ZixunBean>>> getZixunList();
        Observable<HttpResult<List<Tongjia7DayBean>>> getTongjiaPrice7Day();
    }
}
