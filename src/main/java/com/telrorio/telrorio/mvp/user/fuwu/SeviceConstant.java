/*
 * Contract for sending a contact-us request: the Model turns a ContactUsParam into an Observable
 * server result, and the View receives the data that comes back.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import com.telrorio.telrorio.param.ContactUsParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

public interface SeviceConstant {
    interface View extends IView{
        void addContactUs(Object o);// 信息发送结果
    }

    interface Model extends IModel {
        Observable<HttpResult<Object>> addContactUs(ContactUsParam contactUsParam);
    }
}
