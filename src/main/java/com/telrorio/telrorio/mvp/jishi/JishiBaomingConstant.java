/*
 * Pairs each JishiBaoming Model request with a View callback. uploadFile's list of files leads to
 * uploadFileSuccess with the returned FileInfoDTO list, and putBaoming leads to putBaomingSuccess.
 */
package com.telrorio.telrorio.mvp.jishi;

import com.telrorio.telrorio.param.BaomingParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * @Description：1.每个页面的功能契约管理类
 * 2.规定了该功能的 Model 层和 View 层，需要实现的方法
 */
public interface JishiBaomingConstant {

    interface Model extends IModel {

        Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> files);

        /**
         * The response data is untyped Object, so putBaomingSuccess also receives untyped data.
         */
        Observable<HttpResult<Object>> putBaoming(BaomingParam baomingParam);

    }

    interface View extends IView{

        void uploadFileSuccess(List<FileInfoDTO> data);

        void putBaomingSuccess(Object data);
    }
}
