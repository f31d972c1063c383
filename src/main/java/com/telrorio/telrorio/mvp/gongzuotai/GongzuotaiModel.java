/*
 * Implements the workbench Model by turning each request into a call on the Retrofit ApiService
 * interface, obtained from the injected IRepositoryManager with the same base address in every
 * method. Methods either pass their arguments straight through or unpack a param object into
 * separate fields. None sets threads, retries or error handling, so each returned Observable runs
 * wherever its subscriber places it.
 */
package com.telrorio.telrorio.mvp.gongzuotai;

import com.telrorio.telrorio.bean.BannerBean;
import com.telrorio.telrorio.bean.BaomingContentBean;
import com.telrorio.telrorio.bean.GongzuotaiCountBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.WorkMsgBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.BaomingParam;
import com.telrorio.telrorio.param.XuqiuChangeParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class GongzuotaiModel extends BaseModel implements GongzuotaiConstant.Model {

    /**
     * The repository manager is handed to BaseModel; the methods below reach it as
     * mRepositoryManager.
     */
    public GongzuotaiModel(IRepositoryManager repositoryManager) { super(repositoryManager);}

    /** 加载需求列表 */
    @Override
    public Observable<HttpResultRow<List<XuqiuBean>>> getDemandPageList(XuqiuListParam param) {
        // Only the flag from XuqiuListParam is sent. The other arguments are fixed as null, 1, 1
        // and 9999, so every call has the same shape whatever else the param holds.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").
                getGongzuotaiDemandPageList(param.getFlag(),null,1,1,9999);
    }

    /** 加载得到滚动消息 */
    @Override
    public Observable<HttpResult<List<WorkMsgBean>>> getWorkRollMessage() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").
                getWorkRollMessage();
    }

    /** 加载得到Banner内容 */
    @Override
    public Observable<HttpResult<List<BannerBean>>> getBanner(int param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").
                getBanner(param);
    }

    /** 广告点击 */
    @Override
    public Observable<HttpResult<Object>> getGuanggaoClick(String param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").
                getGuanggaoClick(param);
    }

    /** 加载得到各菜单的数量 */
    @Override
    public Observable<HttpResult<GongzuotaiCountBean>> getGongzuotaiCount(int id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").
                getGongzuotaiCount(id);
    }

    /** 删除 */
    @Override
    public Observable<HttpResult<Object>> deleteGongzuotai(int id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").
                deleteGongzuotai(id);
    }

    /** 加载报名内容 */
    @Override
    public Observable<HttpResult<BaomingContentBean>> getBaomingContent(BaomingParam param) {
        // BaomingParam is unpacked into demandId and then userId, an order that must match the
        // ApiService method's parameters.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").
                getBaomingContent(param.getDemandId(),param.getUserId());
    }

    /** 修改需求状态 */
    @Override
    public Observable<HttpResult<Object>> changeXuqiuStatus(XuqiuChangeParam param) {
        // Sends demandId, status and userId from XuqiuChangeParam, in that order; nothing else
        // from the param is sent.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").
                changeXuqiuStatus(param.getDemandId(),param.getStatus(),param.getUserId());
    }

    /** 查询已读状态 */
    @Override
    public Observable<HttpResult<ReadMsgBean>> getIsRead() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").
                getIsRead();
    }

    /** 关闭方案 */
    @Override
    public Observable<HttpResult<Object>> closeFanganfuwu(Integer param) {
        // The Integer is passed as is; a null id is not checked here and goes straight to
        // ApiService.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").
                closeFanganfuwu(param);
    }

    /** 交付方案 */
    @Override
    public Observable<HttpResult<Object>> jiaofuFanganfuwu(Integer param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").
                jiaofuFanganfuwu(param);
    }

    /** 支付方案 */
    @Override
    public Observable<HttpResult<Object>> payFanganFuwu(Integer type, Integer param,String openId) {
        // Inserts the fixed string "jsapi" between the service id and openId, so callers choose
        // only the pay type, the service and the openId.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").
                payFanganFuwu(type,param,"jsapi",openId);
    }

    /** 获取需求联系方式 */
    @Override
    public Observable<HttpResult<Object>> getXuqiuPhone(Integer param) {
        // Same pass-through as closeFanganfuwu, with the contact data returned untyped as Object.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").
                getXuqiuPhone(param);
    }

}
