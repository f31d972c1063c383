/*
 * Declares the Model and View pair for editing a user's services. Model methods return Observables
 * of server responses, and View callbacks report each completed edit, lookup or addition back to
 * the screen.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.param.UserFuwuUpdateParam;
import com.telrorio.telrorio.param.UserUpdateParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface UserFuwuUpdateConstant {

    interface Model extends IModel {
        /**
         * Unlike the other methods, this returns a bare UserInfoBean with no HttpResult wrapper,
         * so there is no result code or message to check, and View has no callback for it.
         */
        Observable<UserInfoBean> getUserInfo();
        Observable<HttpResult<Object>> userEdit(UserUpdateParam param);
        Observable<HttpResult<List<FuwuBean>>> getServiceMoldList();
        Observable<HttpResult<List<TypeV4Bean>>> getServiceMoldListV4();
        Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId);
        /**
         * Takes the whole list at once, and UserFuwuUpdateModel sends it as a single request body.
         */
        Observable<HttpResult<Object>> addService(List<UserFuwuUpdateParam> param);
    }

    interface View extends IView {
        void userEditSuccess();
        void loadServiceMoldListSuccess(List<FuwuBean> data);
        void loadServiceMoldListV4Success(List<TypeV4Bean> data);
        void getPersonCenter(PersonInfoBean data);
        void addServiceSuccess();
    }
}
