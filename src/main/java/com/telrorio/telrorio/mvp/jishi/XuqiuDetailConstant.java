/*
 * Declares the Model requests and View callbacks for the Xuqiu detail screen, and whoever connects
 * them must map one to the other. The pairs are not all one-to-one or of matching shape.
 * getCommentCount yields a CommentCountBean while its View callback takes two ints, and
 * getBaomingList has both a success callback and a no-data callback. Only getBaomingList comes
 * wrapped in HttpResultRow.
 */
package com.telrorio.telrorio.mvp.jishi;

import com.telrorio.telrorio.bean.CommentBean;
import com.telrorio.telrorio.bean.CommentCountBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.JishiDetailBean;
import com.telrorio.telrorio.param.CommentPageParam;
import com.telrorio.telrorio.param.CommentParam;
import com.telrorio.telrorio.param.FabuParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.GongyingshangParam;
import com.telrorio.telrorio.param.ShoucangParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface XuqiuDetailConstant {

    interface Model extends IModel {

        Observable<HttpResult<Object>> shoucangXuqiu(ShoucangParam shoucangParam);

        Observable<HttpResult<Object>> shoucangXuqiuCannel(ShoucangParam shoucangParam);

        Observable<HttpResult<JishiDetailBean>> getDemandInfo(Integer xuqiuId);

        Observable<HttpResult<List<FuwuBean>>> getServiceMoldList();

        /**
         * This is the only request here wrapped in HttpResultRow instead of HttpResult.
         */
        Observable<HttpResultRow<List<GongyingshangBean>>> getBaomingList(GongyingshangParam gongyingshangParam);

        Observable<HttpResult<CommentCountBean>> getCommentCount(Integer xuqiuId);

        /**
         * Takes a primitive int, unlike the Integer ids of the other requests, so it cannot
         * receive null.
         */
        Observable<HttpResult<List<CommentBean>>> getCommentList(int xuqiuId);

        Observable<HttpResult<List<CommentBean>>> getCommentTwoList(CommentPageParam commentPageParam);

        Observable<HttpResult<Object>> getXuqiuPhone(Integer xuqiuId);

        Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> files);

        Observable<HttpResult<Integer>> publishDemand(FabuParam fabuParam);

        Observable<HttpResult<Object>> addComment(CommentParam commentParam);

        Observable<HttpResult<Object>> getXuqiuPhoneJifenNumber();

        Observable<HttpResult<Object>> deleteComment(Integer commentId);
    }

    interface View extends IView{

        void shoucangXuqiuSuccess(Object data);

        void shoucangXuqiuCannelSuccess(Object data);

        void loadDemandInfoSuccess(JishiDetailBean data);

        void loadServiceMoldListSuccess(List<FuwuBean> data);

        /**
         * Lets a caller signal an empty baoming list here instead of passing an empty list to
         * loadBaomingListSuccess.
         */
        void loadBaomingListNodata();

        void loadBaomingListSuccess(List<GongyingshangBean> data);

        void getCommentListSuccess(List<CommentBean> data);

        /**
         * Receives the CommentBean item along with the fetched list, tying the result to that
         * item.
         */
        void getCommentTwoListSuccess(List<CommentBean> data, CommentBean item);

        void getPopupCommentListSuccess(List<CommentBean> data, boolean isCurrentMonth);

        /**
         * Takes two ints rather than the CommentCountBean that getCommentCount returns, so the
         * caller must unpack the bean.
         */
        void getCommentCountSuccess(int universalSatisfaction, int starsCounts);

        void getXuqiuPhone();

        void uploadFileSuccess(List<FileInfoDTO> data);

        void publishDemandSuccess(Object data);

        void addCommentSuccess();

        /**
         * Receives a String, while getXuqiuPhoneJifenNumber returns untyped Object data, so the
         * caller has to convert it.
         */
        void getXuqiuPhoneJifenNumber(String message);

        void deleteCommentSuccess();
    }
}
