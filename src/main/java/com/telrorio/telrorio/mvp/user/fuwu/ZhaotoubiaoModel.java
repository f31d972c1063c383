/*
 * Implements the Zhaotoubiao Model contract. Each method obtains the ApiService Retrofit interface
 * from the inherited repository manager, using one fixed base URL, and returns that service's
 * Observable unchanged. The request therefore starts only when the presenter subscribes. The
 * service is looked up again on every call rather than kept in a field.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import com.telrorio.telrorio.bean.fuwu.ZixunBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class ZhaotoubiaoModel extends BaseModel implements ZhaotoubiaoConstant.Model {

    /**
     * The repository manager goes to BaseModel, which exposes it to the methods below as
     * mRepositoryManager.
     */
    public ZhaotoubiaoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResultRow<List<ZixunBean>>> getZhaotoubiaoList(int offset, int limit) {
        // offset and limit come from the caller, while the trailing 10 and false are the same for
        // every list request made here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.host.example/").getZhaotoubiaoList(offset, limit, 10, false);
    }

    @Override
    public Observable<HttpResult<List<ZixunOptionBean>>> getZhaotoubiaoOption() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.host.example/").getZhaotoubiaoOption();
    }

    @Override
    public Observable<HttpResult<Object>> getZhaotoubiaoShoucang(XunshangjiParam param) {
        // Only param.getId() is sent. A null param throws as soon as this method runs, before any
        // Observable is returned.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.host.example/").getZhaotoubiaoShoucang(param.getId());
    }

    @Override
    public Observable<HttpResult<Object>> getZhaotoubiaoUnshoucang(XunshangjiParam param) {
        // This mirrors the call above for the Unshoucang request, and again only the id reaches
        // the service.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.host.example/").getZhaotoubiaUnshoucang(param.getId());
    }

    @Override
    public Observable<HttpResult<ZixunBean>> getZhaotoubiaoDetail(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.host.example/").getZhaotoubiaoDetail(id);
    }

}
