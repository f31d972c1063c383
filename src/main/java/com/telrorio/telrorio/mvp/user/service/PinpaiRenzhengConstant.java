/*
 * Groups the two contracts for the brand certification screen. Model returns RxJava Observables,
 * and each one wraps a server reply in HttpResult. View receives every result through the single
 * loadSuccess callback. The presenter pairs each Model call with that callback and tells the
 * results apart by an integer code.
 */
package com.telrorio.telrorio.mvp.user.service;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.PinpaiInfoBean;
import com.telrorio.telrorio.bean.PinpaiResultErrorBean;
import com.telrorio.telrorio.bean.RenzhengInfoBean;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.PinpaiRenzhenParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface PinpaiRenzhengConstant {

    interface View extends IView {
        /**
         * code says which request finished (one of the presenter's CODE_ constants), and object is
         * that reply's data, which may be null. Implementations must switch on code before casting
         * object.
         */
        void loadSuccess(int code, Object object);
    }

    interface Model extends IModel {
        Observable<HttpResult<Object>> putPinpaiRenzheng(PinpaiRenzhenParam pinpaiRenzhenParam);
        Observable<HttpResult<PinpaiInfoBean>> getPinpaiRenzhengInfo(int id);
        Observable<HttpResult<List<GongyingshangBean>>> getPinpaiRenzhengList(String search);
        Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> files);
        Observable<HttpResult<PinpaiResultErrorBean>> getPinpaiRenzhengErrorInfo();
        Observable<HttpResult<Object>> takePinpaiRenzhengErrorInfo(int formid);
        Observable<HttpResult<RenzhengInfoBean>> getShenheState(Integer userType, Integer type);
    }
}
