/*
 * Fetches a company's photos by asking the repository manager for the ApiService and calling its
 * getPhoto, passing the fixed values 1 and 9999 after the company id.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.user.PhotoInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class PhotoModel extends BaseModel implements PhotoConstant.Model {


    public PhotoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResultRow<List<PhotoInfoBean>>> getPhoto(Integer companyId) {
        // The service is requested from the repository manager on every call. The Observable is
        // returned without subscribing, so threading and retries are left to the presenter.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class, "https://www.app-server.example/")
                .getPhoto(companyId, 1, 9999);
    }
}
