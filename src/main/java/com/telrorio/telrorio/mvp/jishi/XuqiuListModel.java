/*
 * Turns a XuqiuListParam or an attribute string into Retrofit calls on ApiService, each returning
 * an Observable that XuqiuListPresenter schedules and subscribes to. All three methods obtain the
 * service from the shared mRepositoryManager against the same base address, so the model keeps no
 * state of its own.
 */
package com.telrorio.telrorio.mvp.jishi;

import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class XuqiuListModel extends BaseModel implements XuqiuListConstant.Model {

    public XuqiuListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    //获取需求列表
    @Override
    public Observable<HttpResultRow<List<XuqiuBean>>> getXuqiuList(XuqiuListParam xuqiuListParam) {
        // The param is unpacked into thirteen positional arguments whose order must match
        // getDemandPageList in ApiService. Because they are positional, swapping two getters of
        // the same type would still compile but send the wrong filters.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/")
                .getDemandPageList(xuqiuListParam.getCurrentPage(),xuqiuListParam.getPageSize(),xuqiuListParam.getProvinceId(),xuqiuListParam.getCityId(),
                        xuqiuListParam.getDemandTypeId(),xuqiuListParam.getStartTime(),xuqiuListParam.getEndTime(),xuqiuListParam.getHotWord(),xuqiuListParam.getDemandUserId(),xuqiuListParam.getInvitation(),
                        xuqiuListParam.getStatus(),xuqiuListParam.isReasonable(),xuqiuListParam.getUserId());
    }

    @Override
    public Observable<HttpResultRow<List<XuqiuBean>>> getXuqiuRuweiList(XuqiuListParam xuqiuListParam) {
        // Only flag, paging and user id are read from the param here; the filter fields that
        // getXuqiuList sends are ignored.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getXuqiuListRuwei(
                xuqiuListParam.getFlag(),xuqiuListParam.getCurrentPage(), xuqiuListParam.getPageSize(), xuqiuListParam.getUserId());
    }

    @Override
    public Observable<HttpResult<Object>> getGuanggaoClick(String attr) {
        // attr is passed through unchanged as the only argument, and the response body is typed as
        // a bare Object.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getGuanggaoClick(attr);
    }

}
