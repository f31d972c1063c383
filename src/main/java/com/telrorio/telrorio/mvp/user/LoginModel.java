/*
 * Implements the login model by obtaining ApiService from the repository manager for one base
 * address on each call and returning its observable without scheduling, retries or code checks.
 * Parameter objects are unpacked into the separate arguments the service methods take.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.LoginMobileBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.config.BaseParam;
import com.telrorio.telrorio.param.LoginBindPhoneParam;
import com.telrorio.telrorio.param.WxLoginParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements LoginConstant.Model {

    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<Object>> getPhoneCode(String phoneNumber) {
        // phoneNumber is forwarded without any checks here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getPhoneCode(phoneNumber);
    }

    @Override
    public Observable<LoginMobileBean> loginMobile(BaseParam param) {
        // Passes the phone number, phone code and login agreement from BaseParam, plus a constant
        // last argument that no caller can set.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").loginMobile(param.getPhoneNumber(),
                param.getPhoneCode(),param.getLoginAgreement(),"");
    }

    @Override
    public Observable<LoginMobileBean> loginWx(WxLoginParam param) {
        // Only the code from WxLoginParam is sent.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").loginWx(param.getCode());
    }

    @Override
    public Observable<UserInfoBean> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getUserInfo();
    }

    @Override
    public Observable<LoginMobileBean> loginWxBindPhone(LoginBindPhoneParam param) {
        // User id, phone number, phone code and login method are passed from LoginBindPhoneParam
        // in that order, matching the service method's parameter order.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").loginWxBindPhone(param.getUserId(),
                param.getPhoneNumber(),param.getPhoneCode(),param.getLoginMethod());
    }

    @Override
    public Observable<HttpResult<Object>> registJPush(String rid) {
        // The interface calls this registJPush, while the service method is named jPushRegist; rid
        // is forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").jPushRegist(rid);
    }

    @Override
    public Observable<HttpResult<ReadMsgBean>> getIsRead() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.shop.example/").getIsRead();
    }
}
