/*
 * Turns each contract call into a request on the ApiService Retrofit interface obtained from the
 * repository manager, always with the same base address. Uploads are packed as multipart parts and
 * submissions are converted by the inherited getBody. The two list queries differ in whose id they
 * send and in their last argument.
 */
package com.telrorio.telrorio.mvp.user.renzheng;

import com.telrorio.telrorio.bean.user.RenzhengBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.ShenheParam;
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

public class RenzhengModel extends BaseModel implements RenzhengConstant.Model{


    public RenzhengModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> files) {
        // One part per file, in list order, all under the form field "file" with the file's own
        // name; for a.jpg and b.jpg two parts named "file" are sent, and an empty list sends a
        // request with no parts.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i));
            parts.add(MultipartBody.Part.createFormData("file", files.get(i).getName(), body));
        }

        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://www.app.example/")
                .uploadFiles(parts);
    }

    @Override
    public Observable<HttpResult<Object>> putShenhe(ShenheParam p) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://www.app.example/")
                .putShenhe(getBody(p));
    }

    /**
     * 获取审核列表
     */
    @Override
    public Observable<HttpResultRow<List<RenzhengBean>>> getShenheList() {
        // The user id is read from the static MainConfig.userId at call time, so it reflects
        // whatever was stored there last; the last argument is null here but 2 in the overload
        // below.
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://www.app.example/")
                .getShenheList(MainConfig.userId,2,1,9999,null);
    }
    /**
     * 获取审核列表
     */
    @Override
    public Observable<HttpResultRow<List<RenzhengBean>>> getShenheList(Integer userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://www.app.example/")
                .getShenheList(userId,2,1,9999,2);
    }

    @Override
    public Observable<HttpResult<Object>> deleteZizhiRenzheng(int userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://www.app.example/")
                .deleteZizhiRenzheng(userId);
    }




}
