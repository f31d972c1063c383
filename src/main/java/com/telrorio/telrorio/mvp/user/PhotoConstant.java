/*
 * Contract for the company photo screen. The model returns a row result of photo records for a
 * company id, and the view receives the resulting list.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.user.PhotoInfoBean;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

public interface PhotoConstant {

    interface Model extends IModel {
        Observable<HttpResultRow<List<PhotoInfoBean>>> getPhoto(Integer companyId);
    }

    interface View extends IView {
        void loadPhoto(List<PhotoInfoBean> list);
    }
}
