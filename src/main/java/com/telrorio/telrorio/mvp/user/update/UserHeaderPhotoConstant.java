/*
 * Defines the header-photo contract: the Model uploads image files and saves edited user info, and
 * each call returns an RxJava Observable of an HttpResult. The View receives each outcome. The
 * presenter in this package drives both calls.
 */
package com.telrorio.telrorio.mvp.user.update;

import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.UserUpdateParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * 更换头像
 */
public interface UserHeaderPhotoConstant {
    /**
     * Network side: each method builds a request and returns an Observable that the presenter
     * subscribes to.
     */
    interface Model extends IModel {

        /***
         * 上传文件
         * @param files
         * @return
         */
        Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> files);

        /***
         * 保存用户信息
         * @param userUpdateParam
         * @return
         */
        Observable<HttpResult<Object>> userEdit(UserUpdateParam userUpdateParam);


    }

    /**
     * UI side: uploadFileSuccess gets the server's file records for the uploaded images, and
     * userEditSuccess reports a saved profile.
     */
    interface View extends IView {

        /***
         * 上传成功
         * @param fileInfoDTOList
         */
        void uploadFileSuccess(List<FileInfoDTO> fileInfoDTOList);

        /***
         * 保存成功
         */
        void userEditSuccess();

    }
}
