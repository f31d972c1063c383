/*
 * Declares the contract for the mini-shop listing screen. The model fetches paged goods and
 * Gongyingshang lists as HttpResultRow, and type and hot-word lists as HttpResult. The view gets a
 * callback for each. The list callbacks take a raw List plus the page number, so element types are
 * not checked at compile time.
 */
package com.telrorio.telrorio.mvp.minishop;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.minishop.MiniShopType;
import com.telrorio.telrorio.param.MiniShopParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

public interface MiniShopConstant {

    interface View extends IView {

        void loadMiniShopList(List list, int page);

        void loadMiniShopListAll(List list, int page);

        /**
         * Unlike the other list callbacks, this one also carries a String type alongside the list
         * and page.
         */
        void loadGoodListSuccess(List list, int page, String type);

        void loadGoodListSuccessAll(List list, int page);

        void loadType(List<MiniShopType> list);

        void loadHotWord(List<String> list);

        void success();
    }

    interface Model extends IModel {

        Observable<HttpResultRow<List<MiniShopGoodsBean>>> getMiniShopGoodsList(MiniShopParam param);

        Observable<HttpResultRow<List<GongyingshangBean>>> getMiniShopList(MiniShopParam param);

        Observable<HttpResult<List<MiniShopType>>> getType();

        Observable<HttpResult<List<String>>> getHotWord();

    }

}
