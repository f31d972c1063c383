/*
 * Implements the manage-shop model as thin wrappers. Each method obtains ApiService from the
 * repository manager for the same base address and returns that service call's Observable
 * unchanged. Goods listing spreads MiniShopParam into separate arguments, and the id-based calls
 * pass the id straight through. Only editShopDetail builds a request body, by wrapping the detail
 * text in a new MiniShopParam and passing it through the inherited getBody. No state is kept
 * between calls apart from the inherited repository manager.
 */
package com.telrorio.telrorio.mvp.minishop;

import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsDetailBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.MiniShopParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class MiniShopManageModel extends BaseModel implements MiniShopManageConstant.Model{

    public MiniShopManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResultRow<List<MiniShopGoodsBean>>> getMiniShopGoodsList(MiniShopParam param) {
        // Sends current page, page size, reasonable, keyword and status as separate values in that
        // order. param must be non-null because its getters are called directly.
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/")
                .getMiniShopGoodsList(param.getCurrentPage(),param.getPageSize(),param.getReasonable(),param.getKeyword(),param.getStatus());
    }

    @Override
    public Observable<HttpResultRow<List<MiniShopGoodsBean>>> getMiniShopGoodsListByUserId(int userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/")
                .getGoodsListByUserId(userId);
    }


    @Override
    public Observable<HttpResult<Object>> miniShopApply() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/")
                .miniShopApply();
    }

    @Override
    public Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer id) {
        // id is a boxed Integer and is passed as is, so a null id reaches the service call
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.shop.example/").getPersonCenter(id);
    }

    @Override
    public Observable<HttpResult<MiniShopGoodsDetailBean>> getGoodsDetail(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/")
                .getGoodsDetail(id);
    }

    @Override
    public Observable<HttpResult<Object>> delete(int id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/")
                .miniShopGoodsDelete(id);
    }

    @Override
    public Observable<HttpResult<Object>> shangjia(int id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/")
                .miniShopGoodsShangjia(id);
    }

    @Override
    public Observable<HttpResult<Object>> xiajia(int id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/")
                .miniShopGoodsXiajia(id);
    }

    @Override
    public Observable<HttpResult<Object>> lijilianxi(int id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/")
                .lijilianxi(id);
    }

    @Override
    public Observable<HttpResult<Object>> miniShopOpen() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/")
                .miniShopOpen();
    }

    @Override
    public Observable<HttpResult<Object>> miniShopClose() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/")
                .miniShopClose();
    }

    @Override
    public Observable<HttpResult<Object>> editShopDetail(String shopDetail) {
        // The detail string goes into a new MiniShopParam built with its single-String constructor
        // before passing through getBody.
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/")
                .editShopDetail(getBody(new MiniShopParam(shopDetail)));
    }
}
