/*
 * Contract for the user photo album screen: the Model uploads, deletes and lists album photos as
 * RxJava Observables, and the View receives each outcome. Upload returns an
 * UploadPhotoCallbackBean directly rather than inside an HttpResult wrapper. Delete uses
 * HttpResult and query uses HttpResultRow.
 */
package com.telrorio.telrorio.mvp.user.update;

import com.telrorio.telrorio.bean.UploadPhotoCallbackBean;
import com.telrorio.telrorio.bean.user.PhotoInfoBean;
import com.telrorio.telrorio.param.DeletePhotoParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface UserPhotoAlbumConstant {
    /**
     * queryPhoto takes the id of the user whose album is listed; the list arrives wrapped in
     * HttpResultRow.
     */
    interface Model extends IModel {
        /***
         * 上传相册
         *
         * @param files
         * @return
         */
        Observable<UploadPhotoCallbackBean> uploadPhoto(List<File> files);

        /***
         * 删除相册
         *
         * @param param
         * @return
         */
        Observable<HttpResult<Object>> deletePhoto(DeletePhotoParam param);

        /***
         * 查询相册
         *
         * @param userId
         * @return
         */
        Observable<HttpResultRow<List<PhotoInfoBean>>> queryPhoto(Integer userId);
    }

    /**
     * deletePhotoSuccess takes the raw HttpResult and queryPhotoSuccess takes the whole
     * HttpResultRow, so the View reads status and data itself.
     */
    interface View extends IView {
        /***
         * 上传相册成功
         *
         * @param bean
         */
        void uploadPhotoSuccess(UploadPhotoCallbackBean bean);

        /***
         * 删除相册
         *
         * @param bean
         */
        void deletePhotoSuccess(HttpResult bean);

        /***
         * 查询相册
         *
         * @param bean
         */
        void queryPhotoSuccess(HttpResultRow<List<PhotoInfoBean>> bean);
    }
}
