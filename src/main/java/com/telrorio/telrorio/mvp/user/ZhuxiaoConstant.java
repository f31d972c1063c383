/*
 * Declares the contract for the zhuxiaoZhanghu request: one Model call returning an Observable,
 * and one View callback for its success.
 */
package com.telrorio.telrorio.mvp.user;

import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

public interface ZhuxiaoConstant {
    interface Model extends IModel {

        Observable<HttpResult<Object>> zhuxiaoZhanghu();

    }

    interface View extends IView {

        void zhuxiaoZhanghuSuccess();

    }
}
