/*
 * Declares the view and model contracts for adding or editing a mini-shop goods item. The model
 * uploads files, publishes or edits a MiniShopFabuParam and fetches goods detail, each as an
 * Observable of HttpResult. The view receives upload results and a success signal.
 */
package com.telrorio.telrorio.mvp.minishop;

import com.telrorio.telrorio.bean.minishop.MiniShopFabuParam;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsDetailBean;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface MiniShopAddConstant {

    interface View extends IView {

        /**
         * Receives the upload result together with the caller's type value, which comes back
         * unchanged from the presenter's uploadFile call.
         */
        void uploadFile(Object data, int type);

        void success();

    }

    interface Model extends IModel {

        Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> list);

        Observable<HttpResult<Object>> fabu(MiniShopFabuParam param);

        Observable<HttpResult<Object>> edit(MiniShopFabuParam param);

        Observable<HttpResult<MiniShopGoodsDetailBean>> getGoodsDetail(Integer id);

    }

}
