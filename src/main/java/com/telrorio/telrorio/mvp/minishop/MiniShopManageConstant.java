/*
 * Declares the contract for managing a mini-shop. The model lists goods by query or by user id,
 * reads person and goods details, and acts on one goods item by id through delete, shangjia,
 * xiajia and lijilianxi. It also applies for, opens, closes or edits the shop. The view gets the
 * goods page, user info and two forms of success callback.
 */
package com.telrorio.telrorio.mvp.minishop;

import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsDetailBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.param.MiniShopParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

public interface MiniShopManageConstant {

    interface View extends IView {

        void loadGoodListSuccess(List<MiniShopGoodsBean> list, int page);

        void userInfoSuccess(PersonInfoBean info);

        void success();

        /**
         * Overload of success() that also carries an int position.
         */
        void success(int position);

    }

    interface Model extends IModel {

        Observable<HttpResultRow<List<MiniShopGoodsBean>>> getMiniShopGoodsList(MiniShopParam param);

        Observable<HttpResultRow<List<MiniShopGoodsBean>>> getMiniShopGoodsListByUserId(int userId);

        Observable<HttpResult<Object>> miniShopApply();

        Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer id);

        Observable<HttpResult<MiniShopGoodsDetailBean>> getGoodsDetail(Integer id);

        Observable<HttpResult<Object>> delete(int id);

        Observable<HttpResult<Object>> shangjia(int id);

        Observable<HttpResult<Object>> xiajia(int id);

        Observable<HttpResult<Object>> lijilianxi(int id);

        Observable<HttpResult<Object>> miniShopOpen();

        Observable<HttpResult<Object>> miniShopClose();

        /**
         * Takes the shop detail as a plain String; the model wraps it in a parameter object before
         * sending.
         */
        Observable<HttpResult<Object>> editShopDetail(String detail);

    }

}
