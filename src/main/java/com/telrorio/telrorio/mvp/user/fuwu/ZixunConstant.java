/*
 * Defines the contract for the Zixun screen. The Model exposes the list, option and detail
 * requests as RxJava Observables of server replies. The View receives the unwrapped payloads that
 * ZixunPresenter forwards on success.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import com.telrorio.telrorio.bean.fuwu.ZixunBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

/**
 * 资讯接口约定类
 */
public interface ZixunConstant {

    interface Model extends IModel {
        Observable<HttpResultRow<List<ZixunBean>>> getZixunList(int offset, int limit);
        Observable<HttpResult<List<ZixunOptionBean>>> getZixunOption();
        Observable<HttpResult<ZixunBean>> getZixunDetail(Integer id);
    }

    interface View extends IView {

        /**
         * beans holds the rows of one page, and total is HttpResultRow.getTotal() passed through
         * unchanged.
         */
        void getZixunList(List<ZixunBean> beans, int total);
        void getZixunOption(List<ZixunOptionBean> data);
        void getZixunDetail(ZixunBean data);
    }

}
