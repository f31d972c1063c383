/*
 * Declares the contract between the supplier-list screen and its data layer. Model methods each
 * return an RxJava Observable wrapping a server response, and the presenter turns those responses
 * into calls on the matching View callbacks. The types split into paged results (HttpResultRow)
 * and plain results (HttpResult).
 */
package com.telrorio.telrorio.mvp.gongyingshang;

import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.param.GongyingshangParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.param.YaoqingToubiaoParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

public interface GongyingshangConstant {

    interface Model extends IModel {
        /**
         * Paged query; the HttpResultRow carries the rows plus a total count, which the presenter
         * hands on to loadGongyingshangSuccess.
         */
        Observable<HttpResultRow<List<GongyingshangBean>>> getGongyingshang(GongyingshangParam param);

        Observable<HttpResult<List<FuwuBean>>> getServiceMoldList();

        Observable<HttpResult<List<TypeV4Bean>>> getServiceMoldListV4();

        Observable<HttpResultRow<List<XuqiuBean>>> getDemandPageList(XuqiuListParam param);

        Observable<HttpResult<Object>> yaoqingToubiao(YaoqingToubiaoParam param);

        Observable<HttpResult<Object>> getGuanggaoClick(String guanggaoId);
    }

    interface View extends IView {
        /**
         * count is the server's total for the query, not the size of the list. isClean is passed
         * through untouched from the presenter's caller, or is false for the one-argument
         * presenter call. On a failed request the presenter calls this with an empty list and
         * count 0.
         */
        void loadGongyingshangSuccess(List<GongyingshangBean> gongyingshangBeanList, int count, boolean isClean);

        void loadServiceMoldListSuccess(List<FuwuBean> fuwuBeanList);
        void loadServiceMoldListV4Success(List<TypeV4Bean> fuwuBeanList);

        void loadDemandPageListSuccess(List<XuqiuBean> xuqiuBeanList, int count);

        void yaoqingToubiaoSuccess(Object msg);
    }
}
