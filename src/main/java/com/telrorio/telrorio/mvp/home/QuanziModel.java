/*
 * Implements the Quanzi Model by forwarding each request to the Retrofit ApiService obtained from
 * the repository manager at one fixed base URL. Most methods pass an id straight through.
 * quanziFabu and addComment wrap their param with the inherited getBody, the list methods unpack
 * paging fields, and uploadFile builds a multipart body from local files. The comment methods map
 * to Quanzi-prefixed ApiService calls, so contract names differ from API names. Responses are
 * returned untouched for the caller to subscribe to.
 */
package com.telrorio.telrorio.mvp.home;

import com.telrorio.telrorio.bean.CommentBean;
import com.telrorio.telrorio.bean.CommentCountBean;
import com.telrorio.telrorio.bean.quanzi.QuanziFabuParam;
import com.telrorio.telrorio.bean.quanzi.QuanziInfoBean;
import com.telrorio.telrorio.bean.quanzi.QuanziListParam;
import com.telrorio.telrorio.bean.quanzi.QuanziMsgBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.CommentPageParam;
import com.telrorio.telrorio.param.CommentParam;
import com.telrorio.telrorio.param.FileInfoDTO;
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

public class QuanziModel extends BaseModel implements QuanziConstant.Model {

    public QuanziModel(IRepositoryManager mRepositoryManager) {
        super(mRepositoryManager);
    }

    @Override
    public Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> paths) {
        // one multipart part per file, all under the "file" field
        List<MultipartBody.Part> parts = new ArrayList<>();
        // A null list throws NullPointerException at paths.size() before any request is built; an
        // empty list produces an empty part list.
        for (int i = 0;i<paths.size();i++){
            // RequestBody.create with a File reads the file only when the request is written. A
            // missing or unreadable file therefore fails the Observable at send time, not here.
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), paths.get(i));
            // Each part uses the file's own name as its filename, so two files with the same name
            // produce two parts with identical filenames.
            parts.add(MultipartBody.Part.createFormData("file", paths.get(i).getName(),body));
        }
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .uploadFiles(parts);
    }

    @Override
    public Observable<HttpResult<Object>> quanziFabu(QuanziFabuParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .quanziFabu(getBody(param));
    }

    @Override
    public Observable<HttpResultRow<List<QuanziInfoBean>>> quanziList(QuanziListParam param) {
        // Six fields are unpacked by position and must match the parameter order of
        // ApiService.quanziList.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .quanziList(param.getCurrentPage(), param.getPageSize(), param.isReasonable(), param.getCtn(), param.getForm(), param.getPraise());
    }

    @Override
    public Observable<HttpResult<QuanziInfoBean>> getQuanziDetail(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getQuanziDetail(id);
    }

    @Override
    public Observable<HttpResult<Object>> getQuanziDianzan(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getQuanziDianzan(id);
    }

    @Override
    public Observable<HttpResult<Object>> getQuanziUnDianzan(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getQuanziUnDianzan(id);
    }

    @Override
    public Observable<HttpResult<Object>> deleteQuanzi(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .deleteQuanzi(id);
    }

    @Override
    public Observable<HttpResult<Object>> getQuanziFenxiang(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getQuanziFenxiang(id);
    }

    @Override
    public Observable<HttpResult<Object>> addComment(CommentParam param) {
        // The param is converted by the inherited getBody and sent to addQuanziComment.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .addQuanziComment(getBody(param));
    }

    @Override
    public Observable<HttpResult<CommentCountBean>> getCommentCount(Integer id) {
        // The generic contract name maps to getQuanziCommentCount, and the id is forwarded
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getQuanziCommentCount(id);
    }

    @Override
    public Observable<HttpResult<List<CommentBean>>> getCommentList(int demandId) {
        // Requests page 1 with size 9999, so one call returns at most 9999 comments and any beyond
        // that are not fetched.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getQuanziCommentList(demandId, 1, 9999);
    }

    @Override
    public Observable<HttpResult<Object>> deleteComment(Integer demandId) {
        // The Integer is forwarded unchanged to deleteQuanziComment.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .deleteQuanziComment(demandId);
    }

    @Override
    public Observable<HttpResult<List<CommentBean>>> getCommentTwoList(CommentPageParam param) {
        // Paging comes from the CommentPageParam, unlike the fixed values in getCommentList.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getQuanziCommentTwoList(param.getDemandId(), param.getCurrentPage(), param.getPageSize());
    }

    @Override
    public Observable<HttpResultRow<List<QuanziMsgBean>>> getQuanziMsgList(int currentPage, int pageSize) {
        // The third argument is fixed at false for every call, so callers control only the page
        // and page size.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/")
                .getQuanziMsgList(currentPage, pageSize, false);
    }
}
