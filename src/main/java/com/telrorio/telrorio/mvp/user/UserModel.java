/*
 * Implements UserConstant.Model by turning each call into an ApiService request at one base
 * address, obtained through BaseModel's repository manager. Parameter objects are broken into
 * individual getter values and passed positionally, and some requests add fixed arguments that
 * callers cannot change. The returned Observables are not subscribed here, so threads, retries and
 * result-code checks belong to whichever presenter subscribes.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.user.OtherUserPJDataBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.bean.user.PhotoInfoBean;
import com.telrorio.telrorio.bean.user.RenzhengBean;
import com.telrorio.telrorio.bean.user.XiangmujingyanBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.MiniShopParam;
import com.telrorio.telrorio.param.ShoucangParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.param.YaoqingToubiaoParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class UserModel extends BaseModel implements UserConstant.Model {


    /**
     * The manager passed here becomes mRepositoryManager, which every method uses.
     */
    public UserModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<HttpResult<Integer>> getPhotoNum(Integer userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .getPhotoNum(userId);
    }

    @Override
    public Observable<HttpResultRow<List<PhotoInfoBean>>> getPhoto(Integer userId) {
        // Adds the fixed values 1 and 9999 after the user id, so callers cannot change them.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .getPhoto(userId, 1, 9999);
    }

    @Override
    public Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .getPersonCenter(userId);
    }

    @Override
    public Observable<HttpResult<OtherUserPJDataBean>> getOtherUserPJData(Integer userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .getOtherUserPJData(userId);
    }

    @Override
    public Observable<HttpResultRow<List<XiangmujingyanBean>>> getXiangmujingli(Integer userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .getXiangmujingli(userId);
    }

    @Override
    public Observable<HttpResult<Object>> shoucang(ShoucangParam param) {
        // Sends only the type and id from ShoucangParam. shoucangCannel below sends the same two
        // values in the same order.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .shoucang(param.getType(), param.getId());
    }

    @Override
    public Observable<HttpResult<Object>> shoucangCannel(ShoucangParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .shoucangCannel(param.getType(), param.getId());
    }

    @Override
    public Observable<HttpResultRow<List<XuqiuBean>>> getDemandPageList(XuqiuListParam param) {
        // Thirteen values are passed by position, so their order must match the ApiService
        // method's parameters exactly. Swapping two values of the same type, such as provinceId
        // and cityId, would still compile but send wrong data.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .getDemandPageList(param.getCurrentPage(), param.getPageSize(), param.getProvinceId(), param.getCityId(),
                        param.getDemandTypeId(), param.getStartTime(), param.getEndTime(), param.getHotWord(), param.getDemandUserId(),
                        param.getInvitation(), param.getStatus(), param.isReasonable(), param.getUserId());
    }

    @Override
    public Observable<HttpResult<Object>> yaoqingToubiao(YaoqingToubiaoParam param) {
        // Unpacks five YaoqingToubiaoParam fields into separate arguments, in the order the
        // service method declares them.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .yaoqingToubiao(param.getDemandId(), param.getDemandName(), param.getDemandTypeName(), param.getUserId(), param.getUserName());
    }

    @Override
    public Observable<HttpResultRow<List<RenzhengBean>>> getShenheList(Integer userId, Integer status) {
        // The caller's first argument is sent first, followed by the fixed values 2, 1 and 9999
        // and then the caller's status.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .getShenheList(userId, 2, 1, 9999, status);
    }

    @Override
    public Observable<HttpResultRow<List<MiniShopGoodsBean>>> getMiniShopGoodsList(MiniShopParam param) {
        // Note that getReasonable is used here, where XuqiuListParam uses isReasonable.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .getMiniShopGoodsList(param.getCurrentPage(), param.getPageSize(), param.getReasonable(), param.getKeyword(), param.getStatus());
    }

    @Override
    public Observable<HttpResultRow<List<MiniShopGoodsBean>>> getMiniShopGoodsListByUserId(int userId) {
        // The interface method name differs from the ApiService method it calls,
        // getGoodsListByUserId.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .getGoodsListByUserId(userId);
    }

    @Override
    public Observable<HttpResult<Object>> miniShopOpen() {
        // Takes no arguments, so whose shop is opened is decided outside this method.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .miniShopOpen();
    }

    @Override
    public Observable<HttpResult<Object>> miniShopClose() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .miniShopClose();
    }
}
