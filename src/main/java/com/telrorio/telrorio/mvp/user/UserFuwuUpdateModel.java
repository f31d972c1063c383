/*
 * Implements UserFuwuUpdateConstant.Model by sending each call to ApiService through the
 * repository manager held by BaseModel. Every method obtains the service for the same base address
 * and returns the Observable unchanged, so subscribing, threading and retries are left to the
 * presenter. Parameter objects are serialized with the inherited getBody, while plain ids and
 * fixed values pass straight to the service method.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.UserFuwuUpdateParam;
import com.telrorio.telrorio.param.UserUpdateParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class UserFuwuUpdateModel extends BaseModel implements UserFuwuUpdateConstant.Model {


    /**
     * Hands the manager to BaseModel, which exposes it as mRepositoryManager for every request
     * below.
     */
    public UserFuwuUpdateModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo() {
        // Returns the raw user-info Observable with no response-code wrapper.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/").getUserInfo();
    }

    @Override
    public Observable<HttpResult<Object>> userEdit(UserUpdateParam param) {
        // Converts the parameter object with getBody, not field by field, so any field added to
        // UserUpdateParam is sent without changing this line.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .userEdit(getBody(param));
    }

    @Override
    public Observable<HttpResult<List<FuwuBean>>> getServiceMoldList() {
        // Passes the fixed argument 4, and getServiceMoldListV4 below passes the same value.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .getServiceMoldList(4);
    }

    @Override
    public Observable<HttpResult<List<TypeV4Bean>>> getServiceMoldListV4() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .getServiceMoldListV4(4);
    }

    @Override
    public Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId) {
        // The id goes straight to the service as a plain argument, with no getBody conversion.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .getPersonCenter(userId);
    }

    @Override
    public Observable<HttpResult<Object>> addService(List<UserFuwuUpdateParam> param) {
        // The entire list becomes one body, so an empty list still sends a request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.service.example/")
                .addService(getBody(param));
    }
}
