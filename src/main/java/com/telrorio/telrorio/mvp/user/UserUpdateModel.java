/*
 * Implements the user-profile Model by forwarding every call to the matching ApiService endpoint,
 * obtained from the injected repository manager for one fixed base address. No method subscribes
 * or transforms data; each returns the Observable as is, so threading, retries and result handling
 * all happen in UserUpdatePresenter.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.UserUpdateParam;
import com.telrorio.telrorio.param.UserUpdatePhonenumberParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

/**
 * MVP的Model层，与Presenter层（UserUpdatePresenter）交互
 */
public class UserUpdateModel extends BaseModel implements UserUpdateConstant.Model {


    /**
     * BaseModel keeps the repository manager as mRepositoryManager, which every method below uses
     * to reach ApiService.
     */
    public UserUpdateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop-server.example/")
                .getUserInfo();
    }

    @Override
    public Observable<HttpResult<Boolean>> getZiliao() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop-server.example/")
                .getZiliao();
    }

    /**
     * The param object is not sent as is but passed through the inherited getBody, as is
     * UserUpdatePhonenumberParam below; the other endpoints take plain values.
     */
    @Override
    public Observable<HttpResult<Object>> userEdit(UserUpdateParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop-server.example/")
                .userEdit(getBody(param));
    }

    @Override
    public Observable<HttpResult<Object>> getPhoneCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop-server.example/")
                .getPhoneCode(phone);
    }

    @Override
    public Observable<HttpResult<Object>> userEditPhoneNumber(UserUpdatePhonenumberParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop-server.example/")
                .userEditPhoneNumber(getBody(param));
    }

    @Override
    public Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop-server.example/")
                .getPersonCenter(userId);
    }

    /**
     * Both the phone number and the numeric code go to the endpoint unchanged; because code is an
     * int, it cannot carry leading zeros.
     */
    @Override
    public Observable<HttpResult<Object>> yanzhengShoujihao(String phone, int code) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop-server.example/")
                .yanzhengShoujihao(phone, code);
    }
}
