/*
 * Declares the contract between the Tongjia model, presenter and view. The model exposes six
 * requests as Observables, and the view receives results through a generic loadSuccess, an error
 * hook and a chart-ready seven-day callback. The message method the presenter also calls comes
 * from IView.
 */
package com.telrorio.telrorio.mvp.jishi.tongjia;

import com.telrorio.telrorio.bean.CopperPriceBean;
import com.telrorio.telrorio.bean.TongHistoryBean;
import com.telrorio.telrorio.bean.Tongjia7DayBean;
import com.telrorio.telrorio.bean.TongjiaDayInfoBean;
import com.telrorio.telrorio.param.JingcaiParam;
import com.github.mikephil.charting.data.Entry;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface TongjiaConstant {
    interface Model extends IModel {
        Observable<HttpResult<Object>> tongjiaCaiZhangdie(JingcaiParam jingcaiParam);

        Observable<HttpResult<TongjiaDayInfoBean>> getJincaiInfo();

        Observable<HttpResult<Object>> getJincaiJifen(String attr);

        Observable<HttpResult<List<TongHistoryBean>>> getJincaiHistory();

        Observable<HttpResult<CopperPriceBean>> getTodaycCopperPrice();

        Observable<HttpResult<List<Tongjia7DayBean>>> getTongjiaPrice7Day();
    }

    interface View extends IView {
        /**
         * data is untyped, so the int type is the only thing that separates the payloads of the
         * different requests that all land here.
         */
        void loadSuccess(Object data, int type);

        void loadError();

        /**
         * vals and dates are parallel: the entry with x value i belongs to the label at position
         * i, as TongjiaPresenter builds them.
         */
        void loadTongJia7Day(List<Entry> vals, List<String> dates);

    }
}
