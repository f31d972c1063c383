/*
 * Declares the view and model contracts for the Xunshangji feature: the model exposes eight
 * requests as RxJava Observables, and the view receives results through one generic success
 * callback.
 */
package com.telrorio.telrorio.mvp.xunshangji;

import com.telrorio.telrorio.bean.xunshangji.XunshangjiBean;
import com.telrorio.telrorio.bean.xunshangji.XunshangjiDetailBean;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

public interface XunshangjiConstant {
    interface View extends IView{

        /**
         * Redeclares IView's success, so results arrive as an untyped Object together with the
         * caller's requestCode.
         */
        @Override
        void success(Object pojo, int requestCode);
    }


    /**
     * The two list queries return HttpResultRow around a list, while the other six return
     * HttpResult; getXunshangjiType is the only request taking no parameter.
     */
    interface Model extends IModel {
        Observable<HttpResultRow<List<XunshangjiBean>>> getXunshangjiList(XunshangjiParam param);
        Observable<HttpResult<XunshangjiDetailBean>> getXunshangjiInfo(XunshangjiParam param);
        Observable<HttpResult<List<String>>> getXunshangjiType();
        Observable<HttpResult<Integer>> getXunshangjiPossess(XunshangjiParam param);
        Observable<HttpResult<Object>> getXunshangjiShoucang(XunshangjiParam param);
        Observable<HttpResult<Object>> getXunshangjiUnshoucang(XunshangjiParam param);
        Observable<HttpResultRow<List<XunshangjiBean>>> getXunshangjiShoucanglist(XunshangjiParam param);
        Observable<HttpResult<Integer>> getXunshangjiXiaohaojifen(XunshangjiParam param);
    }
}
