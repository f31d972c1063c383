/*
 * Turns each Xunshangji request into a Retrofit call. Every method obtains ApiService from the
 * repository manager for one fixed base URL and forwards selected getters of the XunshangjiParam.
 * No method subscribes to or transforms the returned Observable, so threading, retries and error
 * handling are left to whoever subscribes.
 */
package com.telrorio.telrorio.mvp.xunshangji;

import com.telrorio.telrorio.bean.xunshangji.XunshangjiBean;
import com.telrorio.telrorio.bean.xunshangji.XunshangjiDetailBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class XunshangjiModel extends BaseModel implements XunshangjiConstant.Model {
    /**
     * The repository manager is handed to BaseModel and read back as mRepositoryManager by every
     * request method.
     */
    public XunshangjiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResultRow<List<XunshangjiBean>>> getXunshangjiList(XunshangjiParam param) {
        // Passes seven param fields in this order: current page, page size, keyword, type,
        // province, city and possess. param must be non-null, because its getters run before the
        // Observable is returned.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").getXunshangjiList(param.getCurrentPage(), param.getPageSize(), param.getKeyword(), param.getType(), param.getProvince(), param.getCity(), param.getPossess());
    }

    @Override
    public Observable<HttpResult<XunshangjiDetailBean>> getXunshangjiInfo(XunshangjiParam param) {
        // Reads only the id from param; every other field on it is ignored for this request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").getXunshangjiInfo(param.getId());
    }

    @Override
    public Observable<HttpResult<List<String>>> getXunshangjiType() {
        // Takes no param, so unlike the other methods this one has no argument to dereference.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").getXunshangjiType();
    }

    @Override
    public Observable<HttpResult<Integer>> getXunshangjiPossess(XunshangjiParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").getXunshangjiPossess(param.getId());
    }

    @Override
    public Observable<HttpResult<Object>> getXunshangjiShoucang(XunshangjiParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").getXunshangjiShoucang(param.getId());
    }

    @Override
    public Observable<HttpResult<Object>> getXunshangjiUnshoucang(XunshangjiParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").getXunshangjiUnshoucang(param.getId());
    }

    @Override
    public Observable<HttpResultRow<List<XunshangjiBean>>> getXunshangjiShoucanglist(XunshangjiParam param) {
        // Sends only the two paging fields; keyword, type and location values on param are not
        // forwarded for this list.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").getXunshangjiShoucanglist(param.getCurrentPage(), param.getPageSize());
    }

    @Override
    public Observable<HttpResult<Integer>> getXunshangjiXiaohaojifen(XunshangjiParam param) {
        // Like the other single-entry calls, this depends only on param.getId().
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").getXunshangjiXiaohaojifen(param.getId());
    }
}
