/*
 * Supplies the Baoming model by turning each contract call into an ApiService request. Every
 * method gets the service from the inherited repository manager with the same base address. Each
 * method returns the request's Observable without subscribing, so nothing is sent until the
 * presenter subscribes.
 */
package com.telrorio.telrorio.mvp.gongzuotai;

import com.telrorio.telrorio.bean.BaomingInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.BaomingParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class BaomingTypeModel extends BaseModel implements BaomingTypeConstant.Model {

    public BaomingTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<List<BaomingInfoBean>>> getBaomingListbyType(BaomingParam params) {
        // Only the demand id and status are read from the param; any other fields in it are not
        // sent.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.api.example/")
                .getBaomingListbyType(params.getDemandId(), params.getStatus());
    }

    @Override
    public Observable<HttpResult<Object>> changeBaomingstatus(BaomingParam params) {
        // This uses the join-bid id rather than the demand id, with the new status taken from the
        // same param.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.api.example/")
                .changeBaomingstatus(params.getJoinBidId(), params.getStatus());
    }

    @Override
    public Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.api.example/").getPersonCenter(userId);
    }
}
