/*
 * Implements ShoucangConstant.Model. Each call obtains an ApiService from the repository manager,
 * using the same fixed base address, and forwards to the endpoint of the same name. No method
 * transforms the reply; each returns the service's Observable as it is.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.ShoucangNumberBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.bean.fuwu.ZhaobiaoXinxiBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.bean.xunshangji.XunshangjiBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class ShoucangModel extends BaseModel implements ShoucangConstant.Model {


    /**
     * BaseModel keeps the repository manager as mRepositoryManager, which every method below uses.
     */
    public ShoucangModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResultRow<List<XuqiuBean>>> getShoucangXuqiu() {
        // Arguments here are fixed constants rather than caller input, unlike the two paged lists
        // below.
        return ((ApiService) mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app-server.example/"))
                .getShoucangXuqiu(1,9999);
    }

    @Override
    public Observable<HttpResultRow<List<GongyingshangBean>>> getShoucangRen() {
        // Looks up the service again with the same base address, as every method does, so changing
        // the host means editing each method.
        return ((ApiService) mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app-server.example/"))
                .getShoucangRen(1,9999);
    }

    @Override
    public Observable<HttpResult<ShoucangNumberBean>> getCollectSum() {
        return ((ApiService) mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app-server.example/"))
                .getCollectSum();
    }

    @Override
    public Observable<HttpResultRow<List<XunshangjiBean>>> getXunshangjiShoucanglist(XunshangjiParam param) {
        // The caller's XunshangjiParam supplies the current page and page size, sent unchanged
        // with no defaults or bounds. A null param throws NullPointerException here.
        return ((ApiService) mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app-server.example/"))
                .getXunshangjiShoucanglist(param.getCurrentPage(), param.getPageSize());
    }

    @Override
    public Observable<HttpResultRow<List<ZhaobiaoXinxiBean>>> getZhaotoubiaoShoucanglist(XunshangjiParam param) {
        // Reuses XunshangjiParam for this list as well, reading only its two paging fields.
        return ((ApiService) mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app-server.example/"))
                .getZhaotoubiaoShoucanglist(param.getCurrentPage(), param.getPageSize());
    }
    @Override
    public Observable<HttpResult<List<ZixunOptionBean>>> getZhaotoubiaoOption() {
        // Takes no arguments and returns the option list in HttpResult rather than HttpResultRow.
        return ((ApiService) mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.app-server.example/"))
                .getZhaotoubiaoOption();
    }
}
