/*
 * Declares the contract between the user-profile screen, its presenter and the network layer.
 * Model methods each return an RxJava Observable for one request. View methods are the callbacks
 * the presenter calls on the main thread once a matching request succeeds.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.param.UserUpdateParam;
import com.telrorio.telrorio.param.UserUpdatePhonenumberParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

public interface UserUpdateConstant {
    interface Model extends IModel {

        Observable<UserInfoBean> getUserInfo();

        Observable<HttpResult<Boolean>> getZiliao();

        Observable<HttpResult<Object>> userEdit(UserUpdateParam param);

        Observable<HttpResult<Object>> getPhoneCode(String phone);

        Observable<HttpResult<Object>> userEditPhoneNumber(UserUpdatePhonenumberParam param);

        /**
         * There is no View callback for this result, so the presenter sends it through the
         * inherited success callback instead.
         */
        Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId);

        Observable<HttpResult<Object>> yanzhengShoujihao(String phone, int code);

    }

    interface View extends IView {

        void getUserInfoSuccess(UserInfoBean userInfoBean);

        void userEditSuccess();

        void getPhoneCodeSuccess();

        void userEditPhoneNumberSuccess();

        void yanzhengShoujihaoSuccess();

    }
}
