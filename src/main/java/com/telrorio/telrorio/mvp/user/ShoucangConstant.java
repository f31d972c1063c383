/*
 * Declares the contract for this list screen. Each Model method returns an RxJava Observable of a
 * wrapped server reply, and a presenter turns those replies into the matching View callbacks.
 * Lists arrive in HttpResultRow, while the count and the option list arrive in HttpResult.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.ShoucangNumberBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.bean.fuwu.ZhaobiaoXinxiBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.bean.xunshangji.XunshangjiBean;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

public interface ShoucangConstant {

    interface View extends IView {
        void getShoucangXuqiuSuccess(List<XuqiuBean> list);
        void getShoucangRenSuccess(List<GongyingshangBean> list);

        void getCollectSumSuccess(ShoucangNumberBean bean);

        /**
         * Each paged list is passed along with its page number, the same page used in the
         * XunshangjiParam the model call takes.
         */
        void loadXunshangjiConllect(List<XunshangjiBean> list, int currentPage);

        void loadZhaotoubiaoConllect(List<ZhaobiaoXinxiBean> list, int currentPage);

    }

    interface Model extends IModel {
        /**
         * Takes no arguments; any paging is fixed inside the model.
         */
        Observable<HttpResultRow<List<XuqiuBean>>> getShoucangXuqiu();
        Observable<HttpResultRow<List<GongyingshangBean>>>getShoucangRen();
        Observable<HttpResult<ShoucangNumberBean>> getCollectSum();

        Observable<HttpResultRow<List<XunshangjiBean>>>getXunshangjiShoucanglist(XunshangjiParam param);

        Observable<HttpResultRow<List<ZhaobiaoXinxiBean>>>getZhaotoubiaoShoucanglist(XunshangjiParam param);

        /**
         * No View callback here receives this result.
         */
        Observable<HttpResult<List<ZixunOptionBean>>> getZhaotoubiaoOption();
    }
}
