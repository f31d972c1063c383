/*
 * Pairs the launch screen's view callbacks with the model's network calls: LaunchPresenter
 * subscribes to the Model observables and reports back through View. The View callbacks carry no
 * payload except loadUserInfoSuccess, which receives null when no user is available.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.KefuBean;
import com.telrorio.telrorio.bean.PinpaiInfoBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

public interface LaunchConstant {

    interface View extends IView {
        void loadUserInfoSuccess(UserInfoBean bean);
        void getKefuId();
        void getGuanggaoList();
    }

    interface Model extends IModel {
        Observable<UserInfoBean> getUserInfo();
        Observable<HttpResult<GuanggaoBean>> getGuanggaoList();
        Observable<HttpResult<KefuBean>> getKefuId();
        Observable<HttpResult<PinpaiInfoBean>> getPinpaiRenzhengInfo(int id);
        Observable<HttpResult<ReadMsgBean>> getIsRead();
    }
}
