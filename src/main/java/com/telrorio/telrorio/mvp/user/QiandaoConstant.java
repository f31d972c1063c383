/*
 * Declares the model calls and view callbacks for a screen covering qiandao state, the qiandao
 * action, integral info and sharing, the person centre and shenhe state. Each model method returns
 * an Observable of HttpResult wrapping one bean, or Object. The pairing is not one to one: no view
 * callback takes a JifenQiandaoInfo, and qiandao() maps to the parameterless qiandaoResult.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.JifenInfoBean;
import com.telrorio.telrorio.bean.JifenQiandaoInfo;
import com.telrorio.telrorio.bean.QiandaoBean;
import com.telrorio.telrorio.bean.RenzhengInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

public interface QiandaoConstant {

    interface Model extends IModel {
        Observable<HttpResult<QiandaoBean>> getQiandaoInfo();
        Observable<HttpResult<Object>> qiandao();
        Observable<HttpResult<JifenQiandaoInfo>> getQiandaojifen();
        Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId);
        Observable<HttpResult<JifenInfoBean>> getIntegralInfo();
        Observable<HttpResult<Object>> getIntegralToShare();
        Observable<HttpResult<RenzhengInfoBean>> getShenheState(Integer userId, Integer authenStatus);

    }

    interface View extends IView {
        void getQiandaoInfo(QiandaoBean qiandaoBean);
        void qiandaoResult();
        void loadPersonCenter(PersonInfoBean bean);
        void getIntegralInfoSuccess(JifenInfoBean bean);
        void getIntegralToShareSuccess(Object result);
        /**
         * The int type parameter has no counterpart in getShenheState's arguments, so its value
         * comes from the caller rather than from the response.
         */
        void getShenheStateSuccess(RenzhengInfoBean result, int type);

    }
}
