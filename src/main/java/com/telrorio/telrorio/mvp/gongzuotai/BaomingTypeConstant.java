/*
 * Declares the contract for the Baoming screen: the view gets the list for a type, the result of a
 * status change and one person's details, and the model returns each of these as an Observable of
 * HttpResult.
 */
package com.telrorio.telrorio.mvp.gongzuotai;

import com.telrorio.telrorio.bean.BaomingInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.param.BaomingParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface BaomingTypeConstant {

    interface View extends IView {
        void getBaomingListTypeSuccess(List<BaomingInfoBean> data);

        /**
         * Along with the server's data, the view receives the status that was requested and the
         * user id the caller passed in, so it can tell which entry changed.
         */
        void changeBaomingstatusSuccess(Object o, int status, int userId);

        void loadPersonCenter(PersonInfoBean data);

    }

    interface Model extends IModel {
        Observable<HttpResult<List<BaomingInfoBean>>> getBaomingListbyType(BaomingParam param);

        Observable<HttpResult<Object>> changeBaomingstatus(BaomingParam param);

        Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId);
    }
}
