/*
 * Defines the Quanzi contract as a View interface of result callbacks and a Model interface of
 * requests returning RxJava Observables. The Model covers file upload, Quanzi entries, their
 * comments and a paged Quanzi message list. The View only has callbacks for uploads, a generic
 * success, and comment operations. Requests for Quanzi entries and messages return HttpResultRow,
 * while comment lists come back as plain HttpResult lists.
 */
package com.telrorio.telrorio.mvp.home;

import com.telrorio.telrorio.bean.CommentBean;
import com.telrorio.telrorio.bean.CommentCountBean;
import com.telrorio.telrorio.bean.quanzi.QuanziFabuParam;
import com.telrorio.telrorio.bean.quanzi.QuanziInfoBean;
import com.telrorio.telrorio.bean.quanzi.QuanziListParam;
import com.telrorio.telrorio.bean.quanzi.QuanziMsgBean;
import com.telrorio.telrorio.param.CommentPageParam;
import com.telrorio.telrorio.param.CommentParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface QuanziConstant {
    interface View extends IView {
        /**
         * position travels with the result so the receiver can tie it to a slot; data is typed
         * Object, so the receiver must cast it.
         */
        void uploadFile(Object data, int position);
        void success();
        void getCommentListSuccess(List<CommentBean> list);
        void addCommentSuccess();
        /**
         * Takes two separate ints rather than the CommentCountBean from getCommentCount, so the
         * caller extracts them first.
         */
        void getCommentCountSuccess(int twoCount, int count);
        void deleteCommentSuccess();
        void getCommentTwoListSuccess(List<CommentBean> list, CommentBean bean);
        /**
         * isNormal lets one callback serve two kinds of popup list load, and the caller sets its
         * meaning.
         */
        void getPopupCommentListSuccess(List<CommentBean> list, boolean isNormal);
    }

    interface Model extends IModel {
        /**
         * Takes File objects, and the implementation builds one multipart part from each.
         */
        Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> paths);
        Observable<HttpResult<Object>> quanziFabu(QuanziFabuParam param);
        Observable<HttpResultRow<List<QuanziInfoBean>>> quanziList(QuanziListParam param);
        Observable<HttpResult<QuanziInfoBean>> getQuanziDetail(Integer id);
        Observable<HttpResult<Object>> getQuanziDianzan(Integer id);
        Observable<HttpResult<Object>> getQuanziUnDianzan(Integer id);
        Observable<HttpResult<Object>> deleteQuanzi(Integer id);
        Observable<HttpResult<Object>> getQuanziFenxiang(Integer id);

        Observable<HttpResult<Object>> addComment(CommentParam param);
        Observable<HttpResult<CommentCountBean>> getCommentCount(Integer id);
        /**
         * Takes a primitive int, unlike the Integer ids elsewhere, so null cannot be passed here.
         */
        Observable<HttpResult<List<CommentBean>>> getCommentList(int id);
        Observable<HttpResult<Object>> deleteComment(Integer id);
        Observable<HttpResult<List<CommentBean>>> getCommentTwoList(CommentPageParam param);

        /**
         * Paging comes as two plain ints here instead of a param object.
         */
        Observable<HttpResultRow<List<QuanziMsgBean>>> getQuanziMsgList(int currentPage, int pageSize);
    }
}
