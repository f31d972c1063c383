/*
 * Declares the contract among the Tuiguang Fenxiang view, model and presenter. The model exposes
 * two network calls as observables. The view receives every result through a single onSuccess
 * callback, with an integer code telling the results apart.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.user.TuiguangFenxiangInfoBean;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

public interface TuiguangFenxiangConstant {

    interface Model extends IModel{
        Observable<HttpResult<TuiguangFenxiangInfoBean>> getTuiguangFenxiangInfo();
        Observable<HttpResult<Object>> getTuiguangFenxiangJifen(int id);
    }

    interface View extends IView{
        void onSuccess(Object obj, int code);
    }
}
