/*
 * Declares the login screen's contract. Model supplies observables for sending a phone code,
 * logging in by mobile or by Wx code, binding a phone after Wx login, loading user info,
 * registering an rid through registJPush and reading the unread count. View lists the callbacks a
 * presenter reports back through.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.LoginMobileBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.config.BaseParam;
import com.telrorio.telrorio.param.LoginBindPhoneParam;
import com.telrorio.telrorio.param.WxLoginParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

public interface LoginConstant {

    interface View extends IView {
        void loadPhoneCodeSuccess();
        void loginMobileSuccess();
        void loginWxBindPhoneSuccess();
        void loginWxToBindPhone(Integer id);
        void loadUserInfoSuccess(UserInfoBean bean);
    }

    interface Model extends IModel {
        Observable<HttpResult<Object>> getPhoneCode(String phoneNumber);
        /**
         * loginMobile, loginWx and loginWxBindPhone all emit LoginMobileBean, so one response type
         * covers each login path.
         */
        Observable<LoginMobileBean> loginMobile(BaseParam param);
        Observable<LoginMobileBean> loginWx(WxLoginParam param);
        Observable<UserInfoBean> getUserInfo();
        Observable<LoginMobileBean> loginWxBindPhone(LoginBindPhoneParam param);

        Observable<HttpResult<Object>> registJPush(String rid);
        Observable<HttpResult<ReadMsgBean>> getIsRead();
    }
}
