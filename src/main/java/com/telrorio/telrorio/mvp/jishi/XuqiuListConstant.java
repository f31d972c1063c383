/*
 * Declares the model and view contract for a demand-list screen. The model offers two list queries
 * that share one parameter type and a row-style reply, plus a click report keyed by a String id,
 * and the view receives one list of items with a separate total.
 */
package com.telrorio.telrorio.mvp.jishi;

import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

public interface XuqiuListConstant {
    interface Model extends IModel {
        Observable<HttpResultRow<List<XuqiuBean>>> getXuqiuList(XuqiuListParam xuqiuListParam);
        Observable<HttpResultRow<List<XuqiuBean>>> getXuqiuRuweiList(XuqiuListParam xuqiuListParam);
        Observable<HttpResult<Object>> getGuanggaoClick(String id);
    }

    interface View extends IView {
        void getXuqiuListSuccess(List<XuqiuBean> data,int total);
    }
}
