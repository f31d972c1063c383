/*
 * Maps the album contract onto ApiService calls fetched from the repository manager. uploadPhoto
 * packs every file into a multipart part and sends them together. deletePhoto serializes its param
 * with getBody. queryPhoto passes the user id along with two fixed extra arguments.
 */
package com.telrorio.telrorio.mvp.user.update;

import com.telrorio.telrorio.bean.UploadPhotoCallbackBean;
import com.telrorio.telrorio.bean.user.PhotoInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.DeletePhotoParam;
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

public class UserPhotoAlbumModel extends BaseModel implements UserPhotoAlbumConstant.Model {
    public UserPhotoAlbumModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UploadPhotoCallbackBean> uploadPhoto(List<File> files) {
        // Capacity equals the file count; an empty list sends a request with no parts.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());

        for (int i = 0; i < files.size(); i++) {
            // Each file is sent as generic binary content named by its own file name, regardless
            // of image type.
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i));
            parts.add(MultipartBody.Part.createFormData("file", files.get(i).getName(), requestFile));
            //file为自定义标题
        }
        // The server's reply comes back as UploadPhotoCallbackBean, with no HttpResult code to
        // check.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.portal.example/").uploadPhoto(parts);
    }

    @Override
    public Observable<HttpResult<Object>> deletePhoto(DeletePhotoParam param) {
        // getBody, inherited from BaseModel, builds the request body from the DeletePhotoParam.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.portal.example/").deletePhoto(getBody(param));
    }

    @Override
    public Observable<HttpResultRow<List<PhotoInfoBean>>> queryPhoto(Integer userId) {
        // The values 1 and 999 are passed unchanged on every call; only userId comes from the
        // caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.portal.example/").queryPhoto(userId, 1,999);
    }
}
