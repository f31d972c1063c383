/*
 * Supplies the Fangan fuwu model by turning each contract call into an ApiService request at one
 * base address. Most methods pass their arguments straight through. A few reshape them first:
 * files become multipart parts, FIleParam goes through the inherited getBody, and the payment call
 * adds a fixed kind. The two order methods read an id and a user id from AliPayParam. Every method
 * only returns the Observable, leaving subscription and threading to the presenter.
 */
package com.telrorio.telrorio.mvp.gongzuotai;

import com.telrorio.telrorio.bean.WeiXinPayInfoBean;
import com.telrorio.telrorio.bean.fangan.FanganFuwuDetailBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.AliPayParam;
import com.telrorio.telrorio.param.FIleParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FanganFuwuModel extends BaseModel implements FanganFuwuConstant.Model {

    public FanganFuwuModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<FanganFuwuDetailBean>> getFanganfuwu(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.api.example/")
                .getFanganfuwu(id);
    }

    @Override
    public Observable<HttpResult<Object>> closeFanganfuwu(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.api.example/")
                .closeFanganfuwu(id);
    }

    /**
     * 普通文件上传
     */
    @Override
    public Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> file) {
        // One part per file, in list order; an empty list sends a request with no parts, and a
        // null list throws at file.size().
        List<MultipartBody.Part> list = new ArrayList<>();
        for (int i = 0; i < file.size(); i++) {
            // Content is sent as raw bytes whatever the file's real type, so the server must not
            // rely on the declared media type.
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("application/octet-stream"), file.get(i));
            // Every part uses the same form field name "file", with the file's own name as the
            // filename, so three files give three "file" parts.
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("file", file.get(i).getName(), requestBody);
            list.add(part);
        }
        // All parts go out in one request, and the server answers with a list of FileInfoDTO.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.api.example/")
                .uploadFiles(list);
    }

    @Override
    public Observable<HttpResult<Object>> updapteFile(FIleParam params) {
        // The param is turned into a request body by the inherited getBody before sending, rather
        // than passed as separate fields.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.api.example/")
                .updapteFile(getBody(params));
    }

    @Override
    public Observable<HttpResult<Object>> payFanganFuwu(Integer structId, Integer userId, String appId) {
        // The payment kind is fixed to "jsapi" here, between the user id and the app id, so
        // callers cannot choose it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.api.example/")
                .payFanganFuwu(structId, userId, "jsapi", appId);
    }

    @Override
    public Observable<HttpResult<Object>> jiaofuFanganfuwu(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.api.example/")
                .jiaofuFanganfuwu(id);
    }

    @Override
    public Observable<HttpResult<String>> getAlipayOrder(AliPayParam aliPayParam) {
        // Only the id and user id are read from the param; the Weixin order below reads the same
        // two fields, so one AliPayParam serves both channels.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.api.example/")
                .getAliPayOrder(aliPayParam.getId(), aliPayParam.getUserId());
    }

    @Override
    public Observable<HttpResult<WeiXinPayInfoBean>> getWeixinPayOrder(AliPayParam aliPayParam) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.api.example/")
                .getWeixinPayOrder(aliPayParam.getId(), aliPayParam.getUserId());
    }

    @Override
    public Observable<HttpResult<Object>> paySuccessRefreshOrder(String orderNumber, String trandNo, String payType) {
        // The three strings are passed through in the same order they are received.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.api.example/")
                .paySuccessRefreshOrder(orderNumber, trandNo, payType);
    }

    @Override
    public Observable<HttpResult<Object>> colsePayWx(String orderNumber) {
        // Each close call is a single request keyed only by the order number; which channel is
        // closed depends on the method chosen.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.api.example/")
                .colsePayWx(orderNumber);
    }

    @Override
    public Observable<HttpResult<Object>> colsePayAli(String orderNumber) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.api.example/")
                .colsePayAli(orderNumber);
    }
}
