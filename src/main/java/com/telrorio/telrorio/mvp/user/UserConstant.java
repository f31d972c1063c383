/*
 * Declares two interfaces, Model and View, that a presenter sits between. Every Model method
 * returns an RxJava Observable of a HttpResult or HttpResultRow response, so no request runs until
 * something subscribes, and the subscriber chooses threads and retries. View holds the callbacks
 * that hand decoded data or a success signal to the screen. Model has more methods than View has
 * callbacks, so some responses, such as getShenheList, the mini-shop calls and shoucangCannel,
 * have no matching View method here.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.user.OtherUserPJDataBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.bean.user.PhotoInfoBean;
import com.telrorio.telrorio.bean.user.RenzhengBean;
import com.telrorio.telrorio.bean.user.XiangmujingyanBean;
import com.telrorio.telrorio.param.MiniShopParam;
import com.telrorio.telrorio.param.ShoucangParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.param.YaoqingToubiaoParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

/**
 * Groups the two interfaces so that UserModel and any presenter refer to one shared contract.
 */
public interface UserConstant {

    /**
     * Each method only builds a request Observable; nothing is sent until it is subscribed.
     */
    interface Model extends IModel {
        /**
         * The response carries an Integer, but loadZizhiNum takes an int, so a caller that passes
         * a null data value straight through gets a NullPointerException on unboxing.
         */
        Observable<HttpResult<Integer>> getPhotoNum(Integer userId);
        Observable<HttpResultRow<List<PhotoInfoBean>>> getPhoto(Integer userId);
        Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId);
        Observable<HttpResult<OtherUserPJDataBean>> getOtherUserPJData(Integer userId);
        Observable<HttpResultRow<List<XiangmujingyanBean>>> getXiangmujingli(Integer userId);
        Observable<HttpResult<Object>> shoucang(ShoucangParam param);
        Observable<HttpResult<Object>> shoucangCannel(ShoucangParam param);

        Observable<HttpResultRow<List<XuqiuBean>>> getDemandPageList(XuqiuListParam param);

        Observable<HttpResult<Object>> yaoqingToubiao(YaoqingToubiaoParam param);

        /**
         * UserModel names the first parameter userId instead and sends it unchanged as the first
         * request argument, so the name is not what decides its meaning.
         */
        Observable<HttpResultRow<List<RenzhengBean>>> getShenheList(Integer businessTypeId, Integer status);

        Observable<HttpResultRow<List<MiniShopGoodsBean>>> getMiniShopGoodsList(MiniShopParam param);
        /**
         * The id is a primitive int, unlike the Integer ids elsewhere, so callers cannot pass null
         * here.
         */
        Observable<HttpResultRow<List<MiniShopGoodsBean>>> getMiniShopGoodsListByUserId(int userId);

        Observable<HttpResult<Object>> miniShopOpen();
        Observable<HttpResult<Object>> miniShopClose();
    }

    /**
     * The presenter calls these on the main thread after a response arrives.
     */
    interface View extends IView {
        void loadZizhiNum(int num);
        void loadPhoto(List<PhotoInfoBean> data);
        void loadPersonCenter(PersonInfoBean data);
        void loadXiangmujingli(List<XiangmujingyanBean> data);
        /**
         * Receives one page of items plus a separate total count, which need not equal the list
         * size.
         */
        void loadDemandPageListSuccess(List<XuqiuBean> data, int totalCount);
        void loadOtherUserPJData(OtherUserPJDataBean data);
        void shoucangSuccess(Object data);
        void yaoqingToubiaoSuccess(Object data);
    }
}
