/*
 * Sends the JishiBaoming requests. uploadFile wraps every file as a multipart part and posts all
 * of them in one call, and putBaoming posts the param through BaseModel's getBody. Both obtain
 * ApiService for one fixed base URL and return Observables that send nothing until subscribed.
 */
package com.telrorio.telrorio.mvp.jishi;

import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.BaomingParam;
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

public class JishiBaomingModel extends BaseModel implements JishiBaomingConstant.Model {

    public JishiBaomingModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each file becomes one part under the form field "file", with the file's own name and an
        // octet-stream type. For example, a.jpg and b.pdf give two "file" parts named a.jpg and
        // b.pdf, and an empty list posts no parts. files must not be null, because size() is
        // called on it.
        for (int i = 0; i < files.size(); i++) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i));
            parts.add(MultipartBody.Part.createFormData("file", files.get(i).getName(), fileBody));
        }
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://www.app.example/").uploadFiles(parts);
    }

    @Override
    public Observable<HttpResult<Object>> putBaoming(BaomingParam baomingParam) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://www.app.example/").putBaoming(getBody(baomingParam));
    }
}
