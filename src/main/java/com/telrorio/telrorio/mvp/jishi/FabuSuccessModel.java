/*
 * Builds the network calls behind the FabuSuccess screen. Each method obtains the ApiService
 * Retrofit interface from the inherited repository manager for one fixed base URL and returns its
 * Observable without subscribing, so nothing is sent until a caller such as FabuSuccessPresenter
 * subscribes.
 */
package com.telrorio.telrorio.mvp.jishi;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.YaoqingAllParam;
import com.telrorio.telrorio.param.YaoqingToubiaoParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class FabuSuccessModel extends BaseModel implements FabuSuccessConstant.Model {
    public FabuSuccessModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<HttpResult<List<GongyingshangBean>>> getPinpaiRenzhengList(String demandId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://www.app.example/").getPinpaiRenzhengList(demandId);
    }

    @Override
    public Observable<HttpResult<Object>> yaoqingToubiao(YaoqingToubiaoParam param) {
        // The param is unpacked into five separate arguments (demand id, name, type name, user id,
        // user name), so a field added to YaoqingToubiaoParam is not sent unless it is also passed
        // here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://www.app.example/").yaoqingToubiao(param.getDemandId(),
                param.getDemandName(),param.getDemandTypeName(),param.getUserId(),param.getUserName());
    }

    @Override
    public Observable<HttpResult<Object>> yaoqingToubiaoAll(YaoqingAllParam param) {
        // Unlike yaoqingToubiao, the whole param goes through BaseModel's getBody and is sent as
        // one request body.
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://www.app.example/").yaoqingToubiaoAll(getBody(param));
    }
}
