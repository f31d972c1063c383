/*
 * Implements the Model contract by forwarding each call to the ApiService Retrofit interface,
 * which it obtains from the repository manager against one fixed base URL. No method transforms
 * the data. Each one unpacks its param object into the separate arguments ApiService expects and
 * returns the Observable unsubscribed, so the request only goes out when the presenter subscribes.
 */
package com.telrorio.telrorio.mvp.gongyingshang;

import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.GongyingshangParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.param.YaoqingToubiaoParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class GongyingshangModel extends BaseModel implements GongyingshangConstant.Model {
    public GongyingshangModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResultRow<List<GongyingshangBean>>> getGongyingshang(GongyingshangParam param) {
        // The service is looked up again on every call instead of being held in a field. The param
        // object supplies the request body through getBody, and its page number, page size and
        // reasonable flag go as separate arguments.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getGongyiangshangList(getBody(param), param.getCurrentPage(), param.getPageSize(), param.isReasonable());
    }

    @Override
    public Observable<HttpResult<List<FuwuBean>>> getServiceMoldList() {
        // The constant 3 is the only argument. getServiceMoldListV4 passes the same value to its
        // own endpoint.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getServiceMoldList(3);
    }

    @Override
    public Observable<HttpResult<List<TypeV4Bean>>> getServiceMoldListV4() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getServiceMoldListV4(3);
    }

    @Override
    public Observable<HttpResultRow<List<XuqiuBean>>> getDemandPageList(XuqiuListParam param) {
        // Thirteen param fields are passed by position, so this order must match the parameter
        // order of ApiService.getDemandPageList. A swapped pair of same-typed arguments would
        // still compile but would query the wrong fields.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getDemandPageList(param.getCurrentPage(), param.getPageSize(),
                        param.getProvinceId(), param.getCityId(), param.getDemandTypeId(), param.getStartTime(),
                        param.getEndTime(), param.getHotWord(), param.getDemandUserId(), param.getInvitation(), param.getStatus(),
                        param.isReasonable(), param.getUserId());
    }

    @Override
    public Observable<HttpResult<Object>> yaoqingToubiao(YaoqingToubiaoParam param) {
        // Only the demand and user ids and names are forwarded. The result body is untyped
        // (Object), and the presenter reads just its code and msg.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .yaoqingToubiao(param.getDemandId(), param.getDemandName(), param.getDemandTypeName(),
                        param.getUserId(), param.getUserName());
    }

    @Override
    public Observable<HttpResult<Object>> getGuanggaoClick(String guanggaoId) {
        // The id is forwarded as given; the presenter ignores the result apart from error
        // handling.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app.example/")
                .getGuanggaoClick(guanggaoId);
    }
}
