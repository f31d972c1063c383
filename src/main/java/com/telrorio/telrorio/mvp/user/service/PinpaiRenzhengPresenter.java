/*
 * Drives the brand certification screen. Each public method subscribes to one Model request, shows
 * and hides the View's loading indicator around it, and on a success code passes the reply data to
 * View.loadSuccess tagged with a CODE_ constant. Requests run on the IO scheduler and deliver on
 * the Android main thread. Their disposables go to the base presenter's composite through
 * ErrorHandleObserver. Failures are left to ErrorHandleObserver's onError, and some replies also
 * write status values into the static fields of MainConfig.
 */
package com.telrorio.telrorio.mvp.user.service;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.PinpaiInfoBean;
import com.telrorio.telrorio.bean.PinpaiResultErrorBean;
import com.telrorio.telrorio.bean.RenzhengInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.PinpaiRenzhenParam;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class PinpaiRenzhengPresenter extends BasePresenter<PinpaiRenzhengConstant.Model, PinpaiRenzhengConstant.View> {

    /**
     * These are request tags passed as the first argument to loadSuccess. Each tag carries a
     * different data type, for example 1 carries List<FileInfoDTO> and 3 carries PinpaiInfoBean,
     * so the View must switch on the tag before casting.
     */
    public static final int CODE_PINPAI_RENZHEN_FILE = 1;
    public static final int CODE_PINPAI_RENZHEN_PUT = 2;
    public static final int CODE_PINPAI_RENZHEN_INFO = 3;
    public static final int CODE_PINPAI_RENZHEN_LIST = 4;
    public static final int CODE_PINPAI_RENZHEN_ERROR = 5;
    public static final int CODE_PINPAI_RENZHEN_ERROR_TAKE = 6;
    public static final int CODE_SHIMING_RENZHENG_STATE = 7;

    /**
     * Dagger sets this field after the constructor runs, through the generated members injector,
     * so it is still null inside the constructor.
     */
    @Inject
    @Named("default")
    SharedPreferences mShared;

    @Inject
    public PinpaiRenzhengPresenter(PinpaiRenzhengConstant.Model model, PinpaiRenzhengConstant.View rootView) {
        super(model, rootView);
    }

    /**
     * 上传品牌认证
     * @param pinpaiRenzhenParam
     */
    public void putPinpaiRenzheng(PinpaiRenzhenParam pinpaiRenzhenParam){
        // Submits the certification form. A success code passes the reply data to the View under
        // CODE_PINPAI_RENZHEN_PUT, and any other code shows the server's message instead.
        mModel.putPinpaiRenzheng(pinpaiRenzhenParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because the later subscribeOn(mainThread) is nearest
                    // the subscriber, while the earlier subscribeOn(io) moves the request itself
                    // to IO. retryWhen sits above this step, so a retry resubscribes only the
                    // network part and does not call showLoading again.
                    if (NullUtil.isNotNull(mView)) {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires on completion, on error and on disposal, so the indicator is
                    // hidden in every case. The mView check covers a view that is already null.
                    if (NullUtil.isNotNull(mView)) {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> orderInfoBaseResult) {
                        // A reply can arrive without a transport error and still carry a failure
                        // code, so success is decided by this code and not by onNext being called.
                        if (orderInfoBaseResult.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadSuccess(CODE_PINPAI_RENZHEN_PUT, orderInfoBaseResult.getData());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(orderInfoBaseResult.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Errors that get past retryWhen arrive here and are left to
                        // ErrorHandleObserver's own handling.
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads a saved certification by id, with the same threading and loading steps as
     * putPinpaiRenzheng. A non-success code is dropped without any message.
     */
    public void getPinpaiRenzhengInfo(int id){
        mModel.getPinpaiRenzhengInfo(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<PinpaiInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<PinpaiInfoBean> orderInfoBaseResult) {
                        if (orderInfoBaseResult.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                if(NullUtil.isNotNull(orderInfoBaseResult.getData())){
                                    mView.loadSuccess(CODE_PINPAI_RENZHEN_INFO, orderInfoBaseResult.getData());
                                }else{
                                    // A success with no data records -1 in
                                    // MainConfig.pingpaiRenzhenState and does not call
                                    // loadSuccess, so the View gets no callback in this case. The
                                    // state is written only while mView is non-null.
                                    MainConfig.pingpaiRenzhenState = -1;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Search results go to the View under tag 4 as a list that may be null. Non-success codes are
     * dropped without a message.
     */
    public void getPinpaiRenzhengList(String search){
        mModel.getPinpaiRenzhengList(search)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<GongyingshangBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<GongyingshangBean>> orderInfoBaseResult) {
                        if (orderInfoBaseResult.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadSuccess(CODE_PINPAI_RENZHEN_LIST, orderInfoBaseResult.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the rejection details and takes no arguments. On success it delivers a
     * PinpaiResultErrorBean under tag 5.
     */
    public void getPinpaiRenzhengErrorInfo(){
        mModel.getPinpaiRenzhengErrorInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<PinpaiResultErrorBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<PinpaiResultErrorBean> orderInfoBaseResult) {
                        if (orderInfoBaseResult.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadSuccess(CODE_PINPAI_RENZHEN_ERROR, orderInfoBaseResult.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * formId is passed straight to the model. On success the reply data goes to the View under tag
     * 6, and other codes are dropped without a message.
     */
    public void takePinpaiRenzhengErrorInfo(int formId){
        mModel.takePinpaiRenzhengErrorInfo(formId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> orderInfoBaseResult) {
                        if (orderInfoBaseResult.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadSuccess(CODE_PINPAI_RENZHEN_ERROR_TAKE, orderInfoBaseResult.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Uploads the files and, on success, delivers the server's List<FileInfoDTO> to the View under
     * tag 1.
     */
    public void uploadFile(List<File> files) {
        mModel.uploadFile(files)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<FileInfoDTO>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FileInfoDTO>> orderInfoBaseResult) {
                        // This method tests the literal code 200 rather than
                        // MainConfig.RESULT_CODE_SUCCESS.
                        if (orderInfoBaseResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadSuccess(CODE_PINPAI_RENZHEN_FILE, orderInfoBaseResult.getData());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(orderInfoBaseResult.getMsg());
                                // On failure the caller's own list is emptied in place, so a View
                                // holding the same list sees it empty. If mView is null, the list
                                // is left unchanged.
                                files.clear();
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 根据类型获取认证状态
     */
    public void getShenheState() {
        // Asks for the status of MainConfig.userId, read when this method is called, with type
        // fixed at 1. The doOnSubscribe and doFinally lambdas only evaluate a null check, so no
        // loading indicator appears for this request.
        mModel.getShenheState(MainConfig.userId, 1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<RenzhengInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<RenzhengInfoBean> orderInfoBaseResult) {
                        if (orderInfoBaseResult.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                if (NullUtil.isNotNull(orderInfoBaseResult.getData())) {
                                    // The status is copied into the static
                                    // MainConfig.shimingrenzhengState only when data is present.
                                    // loadSuccess is still called below even when the data is
                                    // null, so the View must handle a null RenzhengInfoBean.
                                    MainConfig.shimingrenzhengState=orderInfoBaseResult.getData().getStatus();
                                }
                                mView.loadSuccess(CODE_SHIMING_RENZHENG_STATE, orderInfoBaseResult.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
