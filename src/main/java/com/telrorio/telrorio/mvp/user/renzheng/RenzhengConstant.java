/*
 * Declares the View and Model contracts that the presenter ties together: the presenter calls
 * Model methods, each returning an Observable of a server response, and reports outcomes through
 * the matching View callbacks.
 */
package com.telrorio.telrorio.mvp.user.renzheng;

import com.telrorio.telrorio.bean.user.RenzhengBean;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.ShenheParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface RenzhengConstant {
    interface View extends IView{
        /**
         * photoState comes back unchanged from the presenter call that started the upload; the
         * overload without it reports -1.
         */
        void uploadFileSuccess(List<FileInfoDTO> data,int photoState);

        void putShenheSuccess(Object data);

        void getShenheListSuccess(List<RenzhengBean> rows);

        void deleteZizhiRenzhengSuccess(Object data);
    }

    interface Model extends IModel{
        Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> files);

        Observable<HttpResult<Object>> putShenhe(ShenheParam p);

        Observable<HttpResultRow<List<RenzhengBean>>> getShenheList();

        Observable<HttpResultRow<List<RenzhengBean>>> getShenheList(Integer userId);

        Observable<HttpResult<Object>> deleteZizhiRenzheng(int userId);

    }
}
