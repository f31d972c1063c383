/*
 * Turns header-photo requests into calls on the ApiService Retrofit interface. uploadFile wraps
 * each local file as a multipart part and sends the whole list in one request. userEdit converts
 * the update param into a request body with the inherited getBody. Both methods look up the
 * service through the repository manager with the same base address.
 */
package com.telrorio.telrorio.mvp.user.update;

import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.UserUpdateParam;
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

public class UserHeaderPhotoModel extends BaseModel implements UserHeaderPhotoConstant.Model {



    public UserHeaderPhotoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> files) {
        // Sized to the file count; an empty list produces a request with no parts.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());

        for (int i = 0; i < files.size(); i++) {
            // Each file is sent as generic binary content under its own file name, whatever its
            // actual image format.
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i));
            parts.add(MultipartBody.Part.createFormData("file", files.get(i).getName(), requestFile));
            //file为自定义标题
        }
        // All parts go out in one call, so the reply is a single HttpResult whose data is a
        // FileInfoDTO list.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.portal.example/").uploadFiles(parts);
    }

    @Override
    public Observable<HttpResult<Object>> userEdit(UserUpdateParam userUpdateParam) {
        // getBody comes from BaseModel and builds the request body from the param object.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.portal.example/").userEdit(getBody(userUpdateParam));
    }
}
