/*
 * Implements the home screen Model by forwarding each request to the Retrofit ApiService obtained
 * from the shared repository manager. Every method follows the same pattern: it obtains the
 * service for one fixed base URL, then forwards its arguments. Parameter objects are either
 * unpacked into positional fields or passed through the inherited getBody. No method transforms or
 * caches a response. Each Observable goes straight to the caller, and the request runs when the
 * caller subscribes.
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
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.JingcaiParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class HomeModel extends BaseModel implements HomeConstant.Model {

    /**
     * BaseModel keeps mRepositoryManager, and every method below uses it to obtain the API
     * service.
     */
    public HomeModel(IRepositoryManager mRepositoryManager) {
        super(mRepositoryManager);
    }

    @Override
    public Observable<HttpResult<List<FuwuBean>>> getServiceMoldListSuccess() {
        // The base URL is a literal repeated in each method here, so changing the host means
        // editing every occurrence the same way.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getServiceMoldList();
    }

    @Override
    public Observable<HttpResult<List<MsgBean>>> getMarketRollMessage() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getMarketRollMessage();
    }

    @Override
    public Observable<HttpResult<CopperPriceBean>> getTodaycCopperPrice() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getTodaycCopperPrice();
    }

    @Override
    public Observable<HttpResultRow<List<XuqiuBean>>> getDemandPageList(XuqiuListParam param) {
        // Unpacks thirteen XuqiuListParam fields by position, so the order must match
        // ApiService.getDemandPageList exactly. Swapping two arguments of the same type would
        // still compile and send the wrong filters.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getDemandPageList(param.getCurrentPage(), param.getPageSize(), param.getProvinceId(), param.getCityId(),
                        param.getDemandTypeId(), param.getStartTime(), param.getEndTime(), param.getHotWord(),
                        param.getDemandUserId(), param.getInvitation(), param.getStatus(), param.isReasonable(),
                        param.getUserId());
    }

    @Override
    public Observable<UserInfoBean> getUserInfo() {
        // Forwards to ApiService.getUserInfo, whose result the contract declares without any
        // wrapper.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getUserInfo();
    }

    @Override
    public Observable<HttpResult<Boolean>> getZiliao() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getZiliao();
    }

    @Override
    public Observable<HttpResult<GuanggaoBean>> getGuanggaoList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getGuanggaoList();
    }

    @Override
    public Observable<HttpResult<Object>> tongjiaCaiZhangdie(JingcaiParam param) {
        // The param goes through the inherited getBody as one argument instead of being split into
        // separate fields.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .tongjiaCaiZhangdie(getBody(param));
    }

    @Override
    public Observable<HttpResult<Object>> caiChenggongHuoquJifen() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .caiChenggongHuoquJifen();
    }

    @Override
    public Observable<HttpResult<Object>> chongxinyuce() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .chongxinyuce();
    }

    @Override
    public Observable<HttpResult<Boolean>> isShouLeixing() {
        // The contract name isShouLeixing maps to ApiService.isShowLeixingPopup; the spellings
        // differ, so search for both when tracing this call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .isShowLeixingPopup();
    }

    @Override
    public Observable<HttpResultRow<List<GoodsBean>>> getGoodsList(XuqiuListParam param) {
        // Only currentPage and pageSize are read, and every other XuqiuListParam field is ignored.
        // For example, a param with page 2, size 10 and a cityId set requests page 2 of
        // getHotGoods with no city filter.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getHotGoods(param.getCurrentPage(), param.getPageSize());
    }

    @Override
    public Observable<HttpResultRow<List<ZixunBean>>> getZixunList() {
        // Paging is hard-coded to page 1 with size 10, so this method only ever returns the first
        // ten items.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getZixunList(null, 1, 10, false);
    }

    @Override
    public Observable<HttpResultRow<List<ZixunBean>>> getZhaotoubiaoList() {
        // Uses the same fixed arguments as getZixunList, so it gets the first ten items from
        // getZhaotoubiaoList.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getZhaotoubiaoList(null, 1, 10, false);
    }

    @Override
    public Observable<HttpResult<List<GongyingshangBean>>> getMiniShopHome() {
        // The contract's getMiniShopHome maps to ApiService.getHomeShop, and no argument is sent.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getHomeShop();
    }

    @Override
    public Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId) {
        // userId is an Integer forwarded unchanged, so a null value reaches the API layer as it
        // is.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getPersonCenter(userId);
    }

    @Override
    public Observable<HttpResult<Object>> getGuanggaoClick(String guanggaoId) {
        // guanggaoId is forwarded unchanged, and the payload is typed as Object, so any data in
        // the response is untyped.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getGuanggaoClick(guanggaoId);
    }

    @Override
    public Observable<HttpResult<List<ZixunOptionBean>>> getZhaotoubiaoOption() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getZhaotoubiaoOption();
    }

    @Override
    public Observable<HttpResult<List<ZixunOptionBean>>> getZixunOption() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getZixunOption();
    }

    @Override
    public Observable<HttpResult<List<Tongjia7DayBean>>> getTongjiaPrice7Day() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getTongjiaPrice7Day();
    }

    @Override
    public Observable<HttpResult<TongjiaDayInfoBean>> getJincaiInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getJincaiInfo();
    }
}
