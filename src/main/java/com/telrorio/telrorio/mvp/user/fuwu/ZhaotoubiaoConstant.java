/*
 * Defines the contract for the Zhaotoubiao screen as two nested interfaces. The Model side returns
 * RxJava Observables that wrap server replies. The View side receives the unwrapped list, option
 * and detail payloads. ZhaotoubiaoPresenter holds one of each, subscribes to the Model's streams
 * and forwards the data to the View.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import com.telrorio.telrorio.bean.fuwu.ZixunBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

/**
 * 招投标接口约定类
 */
public interface ZhaotoubiaoConstant {

    interface Model extends IModel {
        /**
         * The HttpResultRow reply carries both the page rows and a total, which the View's
         * getZhaotoubiaoList receives as its two arguments.
         */
        Observable<HttpResultRow<List<ZixunBean>>> getZhaotoubiaoList(int offset, int limit);
        Observable<HttpResult<List<ZixunOptionBean>>> getZhaotoubiaoOption();
        Observable<HttpResult<ZixunBean>> getZhaotoubiaoDetail(Integer id);
        /**
         * Both Shoucang calls take the whole XunshangjiParam, but the Model only reads its id.
         */
        Observable<HttpResult<Object>> getZhaotoubiaoShoucang(XunshangjiParam param);
        Observable<HttpResult<Object>> getZhaotoubiaoUnshoucang(XunshangjiParam param);
    }

    interface View extends IView {
        void getZhaotoubiaoList(List<ZixunBean> beans, int total);
        void getZhaotoubiaoOption(List<ZixunOptionBean> data);
        void getZhaotoubiaoDetail(ZixunBean data);
    }

}
