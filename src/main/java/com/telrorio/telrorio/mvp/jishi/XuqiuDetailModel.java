/*
 * Fetches and changes one demand's data through a remote API: its details, service types, file
 * uploads, publishing, sign-up list, favourites, comments and phone lookups. Each method asks the
 * inherited repository manager for an ApiService bound to the same base URL and returns that
 * service's Observable without touching the result. Parameter objects that become request bodies
 * go through the inherited getBody helper, while id, type and paging values are passed as separate
 * arguments. The class keeps no state of its own, so calls need no fixed order.
 */
package com.telrorio.telrorio.mvp.jishi;

import com.telrorio.telrorio.bean.CommentBean;
import com.telrorio.telrorio.bean.CommentCountBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.JishiDetailBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.CommentPageParam;
import com.telrorio.telrorio.param.CommentParam;
import com.telrorio.telrorio.param.FabuParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.GongyingshangParam;
import com.telrorio.telrorio.param.ShoucangParam;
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

public class XuqiuDetailModel extends BaseModel implements XuqiuDetailConstant.Model {


    /**
     * The manager is handed to BaseModel, and every method below reads it back through the
     * inherited mRepositoryManager field.
     */
    public XuqiuDetailModel(IRepositoryManager mRepositoryManager) {
        super(mRepositoryManager);
    }

    @Override
    public Observable<HttpResult<JishiDetailBean>> getDemandInfo(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getDemandInfo(id);
    }

    @Override
    public Observable<HttpResult<List<FuwuBean>>> getServiceMoldList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getServiceMoldList();
    }

    @Override
    public Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // A null list throws NullPointerException here; an empty list builds no parts but still
        // sends the upload request below.
        for (int i = 0; i < files.size(); i++) {
            // Every file gets the generic binary type, whatever its content.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), (files.get(i)));
            // All parts share the form field name "file" and keep each file's own name, so three
            // files become three parts under one field.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", files.get(i).getName(), requestBody);
            parts.add(part);
        }
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").uploadFiles(parts);
    }

    @Override
    public Observable<HttpResult<Integer>> publishDemand(FabuParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").publishDemand(getBody(param));
    }

    @Override
    public Observable<HttpResultRow<List<GongyingshangBean>>> getBaomingList(GongyingshangParam param) {
        // Paging is sent twice: inside the body built from the whole param, and as page and size
        // arguments read from the same object.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getBaomingList(getBody(param), param.getCurrentPage(), param.getPageSize());
    }

    @Override
    public Observable<HttpResult<Object>> shoucangXuqiu(ShoucangParam shoucang) {
        // Adding and removing a favourite (next method) send the same type and id, and differ only
        // in the ApiService method called.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").shoucang(shoucang.getType(), shoucang.getId());
    }

    @Override
    public Observable<HttpResult<Object>> shoucangXuqiuCannel(ShoucangParam shoucang) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").shoucangCannel(shoucang.getType(), shoucang.getId());
    }

    @Override
    public Observable<HttpResult<Object>> addComment(CommentParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").addComment(getBody(param));
    }

    @Override
    public Observable<HttpResult<CommentCountBean>> getCommentCount(Integer demandId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getCommentCount(demandId);
    }

    @Override
    public Observable<HttpResult<List<CommentBean>>> getCommentList(int demandId) {
        // Page 1 with a page size of 9999 fetches up to 9999 top-level comments in one request, so
        // callers get them without paging.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getCommentList(demandId, 1, 9999);
    }

    @Override
    public Observable<HttpResult<Object>> deleteComment(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").deleteComment(id);
    }

    @Override
    public Observable<HttpResult<List<CommentBean>>> getCommentTwoList(CommentPageParam param) {
        // Unlike the top-level list above, this one is paged by the caller through the demand id,
        // page and size in the param.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getCommentTwoList(param.getDemandId(), param.getCurrentPage(), param.getPageSize());
    }

    @Override
    public Observable<HttpResult<Object>> getXuqiuPhone(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getXuqiuPhone(id);
    }

    @Override
    public Observable<HttpResult<Object>> getXuqiuPhoneJifenNumber() {
        // Takes no id, so the value it returns does not depend on any one demand.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/").getPhoneJifenNumber();
    }
}
