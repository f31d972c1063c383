/*
 * Drives the FabuSuccess view. Each public method subscribes to the matching model Observable,
 * runs the request on the io scheduler and delivers results on the Android main thread. It reports
 * success through the view's single loadSuccess callback, tagged with one of three request codes.
 * A response whose code differs from MainConfig.RESULT_CODE_SUCCESS is dropped without telling the
 * view, and a transport error goes to ErrorHandleObserver's own onError handling. Every view call
 * is guarded by a null check on mView, so a result arriving after the view is gone is ignored.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.YaoqingAllParam;
import com.telrorio.telrorio.param.YaoqingToubiaoParam;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class FabuSuccessPresenter extends BasePresenter<FabuSuccessConstant.Model, FabuSuccessConstant.View> {

    /**
     * These request codes are the first argument of loadSuccess, so one callback can tell which
     * call finished: 4 for the list, 5 for a single invitation and 6 for invite-all.
     */
    public static final int CODE_PINPAI_RENZHEN_LIST = 0X4;
    public static final int CODE_YAOQING = 0X5;
    public static final int CODE_YAOQING_LIST = 0X6;

    /**
     * Filled by field injection after the constructor has run (see
     * FabuSuccessPresenter_Factory.get), so it is null inside the constructor.
     */
    @Inject
    @Named("default")
    SharedPreferences mShared;
    @Inject
    public FabuSuccessPresenter(FabuSuccessConstant.Model model, FabuSuccessConstant.View rootView) {
        super(model, rootView);
    }

    public void getPinpaiRenzhengList(String demandId){
        mModel.getPinpaiRenzhengList(demandId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<List<GongyingshangBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<GongyingshangBean>> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                ((FabuSuccessConstant.View) mView).loadSuccess(CODE_PINPAI_RENZHEN_LIST, result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * positon is not sent to the server. It is only handed back through yaoqingSuccess so the view
     * can update the row that was tapped. For example, an invite at position 3 yields
     * yaoqingSuccess(3) after a success code.
     */
    public void yaoqingToubiao(YaoqingToubiaoParam param, int positon){
        mModel.yaoqingToubiao(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                ((FabuSuccessConstant.View) mView).loadSuccess(CODE_YAOQING, result.getData());
                                ((FabuSuccessConstant.View) mView).yaoqingSuccess(positon);
                                ((FabuSuccessConstant.View) mView).message("邀请成功");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void yaoqingToubiaoAll(YaoqingAllParam param){
        mModel.yaoqingToubiaoAll(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                ((FabuSuccessConstant.View) mView).loadSuccess(CODE_YAOQING_LIST, result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
