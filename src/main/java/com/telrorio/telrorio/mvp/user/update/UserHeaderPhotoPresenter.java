/*
 * Runs the header-photo use cases for a View. Each public method subscribes to the matching Model
 * Observable, does the network work on the io scheduler and delivers results on the Android main
 * thread. uploadFile shows a loading indicator while the request is active and hands the returned
 * file list to the View. userEdit shows a fixed success message and then calls userEditSuccess.
 * For both calls, any response code other than 200 sends the server's msg to the View, and
 * throwables go to ErrorHandleObserver.
 */
package com.telrorio.telrorio.mvp.user.update;

import android.content.SharedPreferences;

import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.UserUpdateParam;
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

public class UserHeaderPhotoPresenter extends BasePresenter<UserHeaderPhotoConstant.Model, UserHeaderPhotoConstant.View> {


    /**
     * Set after construction by UserHeaderPhotoPresenter_MembersInjector.injectMShare, using the
     * SharedPreferences bound under the name "default".
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    /**
     * Constructor injection supplies the Model and View; BasePresenter exposes them as the mModel
     * and mView used below.
     */
    @Inject
    public UserHeaderPhotoPresenter(UserHeaderPhotoConstant.Model model, UserHeaderPhotoConstant.View rootView) {
        super(model, rootView);
    }

    /***
     * 上传文件
     */
    public void uploadFile(List<File> files) {
        // The subscribeOn(io) nearest the source decides where the upload runs. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe hook, so showLoading runs on the UI
        // thread. retryWhen lets RetryWithDelay decide whether a failed upload is resubscribed.
        mModel.uploadFile(files).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,  5))
                .doOnSubscribe(disposable -> {
                    // Every View call is guarded, so a null mView drops the UI update instead of
                    // throwing.
                    if (NullUtil.isNotNull(mView)) {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires after completion, error or disposal, so the indicator is
                    // hidden on every exit path.
                    if (NullUtil.isNotNull(mView)) {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<FileInfoDTO>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FileInfoDTO>> fileInfoDTOS) {
                        // The server reports its own status inside the body, and only code 200
                        // counts as success. For example, a body with code 500 shows its msg
                        // instead of calling uploadFileSuccess.
                        if (fileInfoDTOS.getCode() == 200){
                            if (NullUtil.isNotNull(mView)) {
                                mView.uploadFileSuccess(fileInfoDTOS.getData());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(fileInfoDTOS.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegates to ErrorHandleObserver; this override adds no View callback of
                        // its own.
                        super.onError(e);
                    }
                });
    }

    /***
     * 保存用户信息
     * @param param
     */
    public void userEdit(UserUpdateParam param) {
        // Uses the same io/main-thread scheduling and retry wrapper as uploadFile.
        mModel.userEdit(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,  5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> objectHttpResult) {
                        // On code 200 the View shows the fixed success text before userEditSuccess
                        // is called.
                        if (objectHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message("修改成功");
                                mView.userEditSuccess();
                            }
                        } else if (NullUtil.isNotNull(mView)) {
                            mView.message(objectHttpResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
