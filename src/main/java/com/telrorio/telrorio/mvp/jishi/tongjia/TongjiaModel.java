/*
 * Maps each TongjiaConstant.Model request onto one ApiService call obtained from
 * mRepositoryManager with the same base address. Four requests take no input. getJincaiJifen and
 * tongjiaCaiZhangdie first pass a param object through getBody from BaseModel, so their input
 * travels as a request body rather than as separate arguments.
 */
package com.telrorio.telrorio.mvp.jishi.tongjia;

import com.telrorio.telrorio.bean.CopperPriceBean;
import com.telrorio.telrorio.bean.TongHistoryBean;
import com.telrorio.telrorio.bean.Tongjia7DayBean;
import com.telrorio.telrorio.bean.TongjiaDayInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.config.BaseParam;
import com.telrorio.telrorio.param.JingcaiParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class TongjiaModel extends BaseModel implements TongjiaConstant.Model {

    public TongjiaModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<HttpResult<TongjiaDayInfoBean>> getJincaiInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getJincaiInfo();
    }
    @Override
    public Observable<HttpResult<List<TongHistoryBean>>> getJincaiHistory() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getJincaiHistory();
    }

    @Override
    public Observable<HttpResult<Object>> getJincaiJifen(String attr) {
        // A fresh BaseParam is built for each call and carries attr as its create time; no other
        // field is set on it here.
        BaseParam baseParam = new BaseParam();
        baseParam.setCreateTime(attr);
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getJincaiJifen(getBody(baseParam));
    }


    @Override
    public Observable<HttpResult<CopperPriceBean>> getTodaycCopperPrice() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getTodaycCopperPrice();
    }

    @Override
    public Observable<HttpResult<Object>> tongjiaCaiZhangdie(JingcaiParam jingcaiParam) {
        // The whole JingcaiParam goes through getBody as given, unlike getJincaiJifen, which wraps
        // its string input in a new BaseParam.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/")
                .tongjiaCaiZhangdie((getBody(jingcaiParam)));
    }
    @Override
    public Observable<HttpResult<List<Tongjia7DayBean>>> getTongjiaPrice7Day() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getTongjiaPrice7Day();
    }
}
