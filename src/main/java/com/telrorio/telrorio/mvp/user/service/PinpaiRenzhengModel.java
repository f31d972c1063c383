/*
 * Implements the Model contract by turning each call into a Retrofit request on ApiService, which
 * it gets from the injected repository manager for one base URL. The model keeps no state of its
 * own. Each method only shapes its arguments, and nothing is sent until the returned Observable is
 * subscribed. The upload method converts files into multipart parts first, and the brand
 * submission passes its parameter through getBody before handing it over.
 */
package com.telrorio.telrorio.mvp.user.service;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.PinpaiInfoBean;
import com.telrorio.telrorio.bean.PinpaiResultErrorBean;
import com.telrorio.telrorio.bean.RenzhengInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.PinpaiRenzhenParam;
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

public class PinpaiRenzhengModel extends BaseModel implements PinpaiRenzhengConstant.Model {
    public PinpaiRenzhengModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<Object>> putPinpaiRenzheng(PinpaiRenzhenParam pinpaiRenzhenParam) {

        // The model holds no service field, so every method asks the repository manager for
        // ApiService with this base URL.
        String url = "https://api.service.example/";
        // The parameter object goes through getBody first, so the endpoint receives that body
        // rather than the raw param.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, url).putPinpaiRenzheng(getBody(pinpaiRenzhenParam));
    }

    @Override
    public Observable<HttpResult<PinpaiInfoBean>> getPinpaiRenzhengInfo(int id) {
        String url = "https://api.service.example/";
        return mRepositoryManager.obtainRetrofitService(ApiService.class, url).getPinpaiRenzhengInfo(id);
    }

    @Override
    public Observable<HttpResult<List<GongyingshangBean>>> getPinpaiRenzhengList(String search) {
        String url = "https://api.service.example/";
        return mRepositoryManager.obtainRetrofitService(ApiService.class, url).getPinpaiRenzhengList(search);
    }

    @Override
    public Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> files) {
        String url = "https://api.service.example/";
        // Builds one part per file, in list order. An empty list yields a request with no file
        // parts, and a null list throws at files.size() before any request is built.
        List<MultipartBody.Part> fileParts = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            // Every file is sent as generic binary content whatever its real type. OkHttp reads
            // the File when the request body is written, not at this point.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i));
            //MultipartBody.Part.createFormData 第一个参数是服务端接收文件用的 key，第二个参数是文件名
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", files.get(i).getName(), requestBody);
            fileParts.add(part);
        }
        // All parts share the form key "file", so the server receives them as repeated values
        // under one name.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, url).uploadFiles(fileParts);
    }

    @Override
    public Observable<HttpResult<PinpaiResultErrorBean>> getPinpaiRenzhengErrorInfo() {
        String url = "https://api.service.example/";
        return mRepositoryManager.obtainRetrofitService(ApiService.class, url).getPinpaiRenzhengErrorInfo();
    }

    @Override
    public Observable<HttpResult<Object>> takePinpaiRenzhengErrorInfo(int formid) {
        String url = "https://api.service.example/";
        return mRepositoryManager.obtainRetrofitService(ApiService.class, url).takePinpaiRenzhengErrorInfo(formid);
    }

    @Override
    public Observable<HttpResult<RenzhengInfoBean>> getShenheState(Integer userType, Integer type) {
        String url = "https://api.service.example/";
        return mRepositoryManager.obtainRetrofitService(ApiService.class, url).getShenheState(userType, type);
    }
}
