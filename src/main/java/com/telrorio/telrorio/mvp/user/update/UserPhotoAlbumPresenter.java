/*
 * Drives the photo album screen. uploadPhoto, deletePhoto and queryPhoto each subscribe to the
 * matching Model call through the same chain: the request runs on the io scheduler, a loading
 * indicator shows on the main thread while it is active, and results arrive there. Upload success
 * is judged only by a non-null reply. Delete and query compare the response code with
 * MainConfig.RESULT_CODE_SUCCESS. On any other code, delete sends the server msg to the View, and
 * query makes no View call from onNext.
 */
package com.telrorio.telrorio.mvp.user.update;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.UploadPhotoCallbackBean;
import com.telrorio.telrorio.bean.user.PhotoInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.DeletePhotoParam;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class UserPhotoAlbumPresenter extends BasePresenter<UserPhotoAlbumConstant.Model, UserPhotoAlbumConstant.View> {
    /**
     * Set after construction by UserPhotoAlbumPresenter_MembersInjector from the SharedPreferences
     * named "default".
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    /**
     * Handed to BasePresenter, which supplies the mModel and mView used below.
     */
    @Inject
    public UserPhotoAlbumPresenter(UserPhotoAlbumConstant.Model model, UserPhotoAlbumConstant.View rootView) {
        super(model, rootView);
    }

    /***
     * 上传相册
     *
     * @param files
     */
    public void uploadPhoto(List<File> files) {
        // subscribeOn(io), nearest the source, runs the upload off the UI thread. The second
        // subscribeOn only places the doOnSubscribe hook on the main thread so showLoading can
        // touch the UI. retryWhen hands failures to RetryWithDelay, which decides whether to
        // resubscribe.
        mModel.uploadPhoto(files).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, error or disposal, so hideLoading follows
                    // showLoading on every exit path.
                    if (NullUtil.isNotNull(mView)) {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<UploadPhotoCallbackBean>(mCompositeDisposable) {
                    @Override
                    public void onNext(UploadPhotoCallbackBean uploadPhotoCallbackBean) {

                        // Success here means only a non-null bean, with no status code check,
                        // because this reply type has no HttpResult wrapper.
                        if (NullUtil.isNotNull(uploadPhotoCallbackBean)) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.uploadPhotoSuccess(uploadPhotoCallbackBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegates to ErrorHandleObserver; nothing here calls the View.
                        super.onError(e);
                    }
                });
    }


    /***
     * 删除相册
     *
     * @param param
     */
    public void deletePhoto(DeletePhotoParam param) {
        // Uses the same scheduling, retry and loading chain as uploadPhoto.
        mModel.deletePhoto(param).subscribeOn(Schedulers.io())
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
                    public void onNext(HttpResult<Object> returnBean) {
                        // Success is compared against MainConfig.RESULT_CODE_SUCCESS rather than a
                        // literal, and the View receives the whole result object.
                        if (returnBean.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.deletePhotoSuccess(returnBean);
                            }
                        } else {
                            // Any other code shows the server's msg, provided mView is set.
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(returnBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /***
     * 查询相册
     *
     * @param userId
     */
    public void queryPhoto(Integer userId) {
        // Uses the same chain again; the loading indicator covers the whole album fetch.
        mModel.queryPhoto(userId).subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<PhotoInfoBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<PhotoInfoBean>> returnBean) {
                        // Only the success code reaches the View, which gets the full
                        // HttpResultRow rather than just the photo list.
                        if (returnBean.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.queryPhotoSuccess(returnBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are passed to ErrorHandleObserver unchanged.
                        super.onError(e);
                    }
                });
    }
}
