/*
 * Implements JiCaiConstant.Model by fetching an ApiService instance from the inherited
 * mRepositoryManager for one fixed base URL and forwarding each call to it. Each method returns
 * the service's Observable unchanged, with no operators added. The four list calls fill in the
 * constant arguments 1 and 9999 themselves. The JicaiParam calls run their argument through the
 * inherited getBody helper first, and the upload call builds multipart parts from the given files.
 * The class keeps no fields of its own, so its methods can be called in any order.
 */
package com.telrorio.telrorio.mvp.jicai;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.JicaiBaojiaBean;
import com.telrorio.telrorio.bean.JicaiBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.JicaiParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述: 集采Model
 */
public class JiCaiModel extends BaseModel implements JiCaiConstant.Model {


    /**
     * Passes the manager up to BaseModel. Every method here then reads the inherited
     * mRepositoryManager to obtain its service.
     */
    public JiCaiModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<HttpResult<Object>> getGuanggaoClick(String id) {
        // Each method asks the manager for the service itself instead of holding one in a field,
        // so changing the base URL means editing every method.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .getGuanggaoClick(id);
    }

    @Override
    public Observable<HttpResultRow<List<JicaiBean>>> getJicaiWode() {
        // The fixed pair 1 and 9999 is passed on every call, and callers cannot change it.
        // getJicaiJihua, getJicaiLishi and gongyingshangJicai pass the same pair.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .getJicaiWode(1,9999);
    }

    @Override
    public Observable<HttpResultRow<List<JicaiBean>>> getJicaiJihua() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .getJicaiJihua(1,9999);
    }

    @Override
    public Observable<HttpResult<Object>> yuyueJicai(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .yuyueJicai(id);
    }

    @Override
    public Observable<HttpResult<JicaiBean>> getJicaiDetail(Integer id, Integer judge) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .getJicaiDetail(id, judge);
    }

    @Override
    public Observable<HttpResultRow<List<JicaiBean>>> getJicaiLishi() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .getJicaiLishi(1, 9999);
    }

    @Override
    public Observable<HttpResult<Object>> baomingJicai(Integer id, Integer type) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .baomingJicai(id, type);
    }

    @Override
    public Observable<HttpResultRow<List<JicaiBean>>> gongyingshangJicai() {
        // The interface name gongyingshangJicai maps onto the service method
        // getGongyingshangJicai.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .getGongyingshangJicai(1, 9999);
    }

    @Override
    public Observable<HttpResult<Object>> quxiaoYuyueJicai(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .quxiaoYuyueJicai(id);
    }

    @Override
    public Observable<HttpResult<Object>> addBaojiaJicai(JicaiParam jicaiParam) {
        // The JicaiParam is not sent as it is; it first goes through the inherited getBody, and
        // the result is what the service receives.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .addBaojiaJicai(getBody(jicaiParam));
    }

    @Override
    public Observable<HttpResult<Object>> addJiaofuFangshi(JicaiParam jicaiParam) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .addJiaofuFangshi(getBody(jicaiParam));
    }

    @Override
    public Observable<HttpResult<Object>> daochuBaojiaQingdan(Integer jicaiId, Integer gongyingshangId, Integer baomingId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .daochuBaojiaQingdan(jicaiId, gongyingshangId, baomingId);
    }

    @Override
    public Observable<HttpResult<List<JicaiBaojiaBean>>> chaxunGongfangJicaiBaojia(Integer gongyingshangId, Integer baomingId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .chaxunGongfangJicaiBaojia(gongyingshangId, baomingId);
    }

    @Override
    public Observable<HttpResult<List<JicaiBaojiaBean>>> getGongyingshangBaojia(Integer gongyingshangId, Integer jicaiId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .getGongyingshangBaojia(gongyingshangId, jicaiId);
    }

    @Override
    public Observable<HttpResult<List<GongyingshangBean>>> getGongyingshangList(Integer jicaiId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .getGongyingshangList(jicaiId);
    }

    @Override
    public Observable<HttpResult<Object>> xuanDingHezuo(JicaiParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .xuanDingHezuo(getBody(param));
    }

    @Override
    public Observable<HttpResult<Object>> submitJicaiFile(String fileName, String fileUrl) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .submitJicaiFile(fileName, fileUrl);
    }

    @Override
    public Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/")
                .getPersonCenter(userId);
    }

    @Override
    public Observable<HttpResult<List<FileInfoDTO>>> uploadJicaiFile(List<File> files) {
        // Builds one part per file, kept in input order. An empty list still yields a request with
        // no parts, and a null list fails at files.size() before any request is built.
        List<MultipartBody.Part> imgParts = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            //创建 RequestBody，用于封装构建RequestBody
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i));
            //MultipartBody.Part  和后端约定好Key，这里的partName是用file
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", files.get(i).getName(), body);
            imgParts.add(part);
        }
        // The whole parts list goes to the service at once, so all files travel in one upload
        // request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service.example/").uploadJicaiFile(imgParts);
    }
}
