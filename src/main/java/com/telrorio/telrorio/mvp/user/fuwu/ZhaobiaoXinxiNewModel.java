/*
 * Implements the Zhaobiao Model as pass-throughs. Each method fetches the ApiService for the same
 * service host from the repository manager and returns that service's Observable unchanged.
 * Threading, retry and result-code checks are left to the presenter. Parameters are unpacked into
 * the service's own arguments rather than sent as one object.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import com.telrorio.telrorio.bean.fuwu.ZhaobiaoXinxiBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.telrorio.telrorio.param.ZhaobiaoxinxiParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class ZhaobiaoXinxiNewModel extends BaseModel implements ZhaobiaoXinxiNewConstant.Model {
    public ZhaobiaoXinxiNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResultRow<List<ZhaobiaoXinxiBean>>> getZhaotoubiaoList(ZhaobiaoxinxiParam zhaobiaoxinxiParam) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service-host.example/")
                .getZhaobiaoxinxiList(zhaobiaoxinxiParam.getType(), zhaobiaoxinxiParam.getCurrentPage(), zhaobiaoxinxiParam.getPageSize(),zhaobiaoxinxiParam.getTitle(), zhaobiaoxinxiParam.getProvinceId(),zhaobiaoxinxiParam.getCityId(), false, zhaobiaoxinxiParam.getPossess());
    }
    @Override
    public Observable<HttpResult<List<ZixunOptionBean>>> getZhaotoubiaoOption() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service-host.example/")
                .getZhaotoubiaoOption();
    }

    @Override
    public Observable<HttpResult<ZhaobiaoXinxiBean>> getZhaotoubiaoDetail(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service-host.example/")
                .getZhaobiaoxinxiDetail(id);
    }

    @Override
    public Observable<HttpResult<Integer>> getZhaobiaoDetailForJifen(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service-host.example/")
                .getZhaobiaoDetailForJifen(id);
    }

    @Override
    public Observable<HttpResult<Integer>> duihuanZhaobiaoDetail(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service-host.example/")
                .duihuanZhaobiaoDetail(id);
    }

    /**
     * Collect and uncollect send only the param's id, so the other XunshangjiParam fields have no
     * effect on these requests.
     */
    @Override
    public Observable<HttpResult<Object>> getZhaotoubiaoShoucang(XunshangjiParam xunshangjiParam) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service-host.example/")
                .getZhaotoubiaoShoucang(xunshangjiParam.getId());
    }

    @Override
    public Observable<HttpResult<Object>> getZhaotoubiaoUnshoucang(XunshangjiParam xunshangjiParam) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service-host.example/")
                .getZhaotoubiaUnshoucang(xunshangjiParam.getId());
    }
}
