/*
 * Contract for the Zhaobiao screens. The Model declares one Observable request per server call: a
 * paged list, the options, a detail by id, two id-based calls returning an Integer, and collect
 * and uncollect. The View gets every result through success(data, type), where type tells the
 * calls apart.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import com.telrorio.telrorio.bean.fuwu.ZhaobiaoXinxiBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.telrorio.telrorio.param.ZhaobiaoxinxiParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

public interface ZhaobiaoXinxiNewConstant {
    interface View extends IView {
        /**
         * success is redeclared here so that every result of this contract, whatever its payload
         * type, arrives through one callback keyed by an int type.
         */
        @Override
        void success(Object data, int type);
    }

    interface Model extends IModel {
        /**
         * Only the list call uses HttpResultRow; every other call wraps its payload in HttpResult.
         */
        Observable<HttpResultRow<List<ZhaobiaoXinxiBean>>> getZhaotoubiaoList(ZhaobiaoxinxiParam zhaobiaoxinxiParam);
        Observable<HttpResult<List<ZixunOptionBean>>> getZhaotoubiaoOption();
        Observable<HttpResult<ZhaobiaoXinxiBean>> getZhaotoubiaoDetail(Integer id);
        Observable<HttpResult<Integer>> getZhaobiaoDetailForJifen(Integer id);
        Observable<HttpResult<Integer>> duihuanZhaobiaoDetail(Integer id);
        Observable<HttpResult<Object>> getZhaotoubiaoShoucang(XunshangjiParam xunshangjiParam);
        Observable<HttpResult<Object>> getZhaotoubiaoUnshoucang(XunshangjiParam xunshangjiParam);
    }
}
