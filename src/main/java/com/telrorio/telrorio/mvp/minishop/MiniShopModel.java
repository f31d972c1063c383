/*
 * Implements the listing-screen model. Each method obtains ApiService for the same base address
 * and returns its Observable unchanged. The two paged list calls send the whole MiniShopParam
 * through the inherited getBody and also pass its current page and page size as separate
 * arguments. The type and hot-word lookups take no input.
 */
package com.telrorio.telrorio.mvp.minishop;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.minishop.MiniShopType;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.MiniShopParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class MiniShopModel extends BaseModel implements MiniShopConstant.Model{

    public MiniShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResultRow<List<MiniShopGoodsBean>>> getMiniShopGoodsList(MiniShopParam param) {
        // param is read twice, once as the body and once for paging, so it must be non-null and
        // hold its page values before the call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/")
                .getMiniShopGoodsList(getBody(param),param.getCurrentPage(),param.getPageSize());
    }

    @Override
    public Observable<HttpResultRow<List<GongyingshangBean>>> getMiniShopList(MiniShopParam param) {
        // Same shape as the goods list call, but the result rows are GongyingshangBean.
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/")
                .getMiniShopList(getBody(param),param.getCurrentPage(),param.getPageSize());
    }

    @Override
    public Observable<HttpResult<List<MiniShopType>>> getType() {
        // getType maps to the service's getMiniShopType, which takes no arguments.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.shop.example/")
                .getMiniShopType();
    }

    @Override
    public Observable<HttpResult<List<String>>> getHotWord() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.shop.example/").getHotWord();
    }
}
