/*
 * Declares the model and view contracts that JiCaiModel and the presenter built by
 * JiCaiPresenter_Factory are wired with. Every model method returns an RxJava Observable wrapping
 * a HttpResult or HttpResultRow, so results reach the caller through that Observable rather than
 * as a return value.
 */
package com.telrorio.telrorio.mvp.jicai;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.JicaiBaojiaBean;
import com.telrorio.telrorio.bean.JicaiBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.JicaiParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * 描述:集采Constant
 */
public interface JiCaiConstant {
    /**
     * The four no-argument methods return HttpResultRow with a list. The rest return HttpResult
     * holding a single bean, a list, or an untyped Object payload.
     */
    interface Model extends IModel {
        Observable<HttpResultRow<List<JicaiBean>>> getJicaiWode();
        Observable<HttpResultRow<List<JicaiBean>>> getJicaiJihua();
        Observable<HttpResult<Object>> yuyueJicai(Integer id);
        Observable<HttpResult<JicaiBean>> getJicaiDetail(Integer id, Integer judge);
        Observable<HttpResultRow<List<JicaiBean>>> getJicaiLishi();
        Observable<HttpResult<Object>> baomingJicai(Integer id, Integer type);
        Observable<HttpResultRow<List<JicaiBean>>> gongyingshangJicai();
        Observable<HttpResult<Object>> quxiaoYuyueJicai(Integer id);
        /**
         * addBaojiaJicai, addJiaofuFangshi and xuanDingHezuo take a whole JicaiParam rather than
         * separate ids. JiCaiModel passes each one through the same inherited getBody helper
         * before sending it.
         */
        Observable<HttpResult<Object>> addBaojiaJicai(JicaiParam jicaiParam);
        Observable<HttpResult<Object>> addJiaofuFangshi(JicaiParam jicaiParam);
        Observable<HttpResult<Object>> daochuBaojiaQingdan(Integer jicaiId, Integer gongyingshangId, Integer baomingId);
        Observable<HttpResult<List<JicaiBaojiaBean>>> chaxunGongfangJicaiBaojia(Integer gongfangId, Integer baomingId);
        Observable<HttpResult<List<JicaiBaojiaBean>>> getGongyingshangBaojia(Integer gongyingshangId, Integer jicaiId);
        Observable<HttpResult<List<GongyingshangBean>>> getGongyingshangList(Integer jicaiId);
        Observable<HttpResult<Object>> xuanDingHezuo(JicaiParam param);
        Observable<HttpResult<Object>> submitJicaiFile(String jicaiFileUrl, String fileName);
        Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer id);
        /**
         * Takes local File objects and answers with a list of FileInfoDTO. JiCaiModel packs each
         * file into one multipart part of a single request.
         */
        Observable<HttpResult<List<FileInfoDTO>>> uploadJicaiFile(List<File> files);
        Observable<HttpResult<Object>> getGuanggaoClick(String id);
    }
    /**
     * View adds nothing beyond IView, so the presenter can only call what IView itself declares.
     */
    interface View extends IView {
    }
}
