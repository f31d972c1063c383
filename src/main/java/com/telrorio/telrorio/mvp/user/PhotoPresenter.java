/*
 * Loads a company's photo album into the view and shows a loading indicator while the request
 * runs. getPhoto asks the model for the rows, subscribes on IO, and posts the loading toggles,
 * results and errors on the main thread. A null rows field becomes an empty list. mShare is set by
 * field injection after construction and is not read in this class.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.user.PhotoInfoBean;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * <pre>
 *   desc   : 公司相册
 *
 * </pre>
 */
public class PhotoPresenter extends BasePresenter<PhotoConstant.Model, PhotoConstant.View> {

    /**
     * Set by field injection after the constructor returns, so it is still null while the
     * constructor runs.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    @Inject
    public PhotoPresenter(PhotoConstant.Model model, PhotoConstant.View rootView) {
        super(model, rootView);
    }

    public void getPhoto(int companyId) {
        mModel.getPhoto(companyId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    // Because of the subscribeOn(mainThread) below, this runs on the main thread
                    // when the request starts, so showLoading can touch the UI.
                    if (NullUtil.isNotNull(mView)) {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, so hideLoading always
                    // follows the showLoading above, even when the request fails.
                    if (NullUtil.isNotNull(mView)) {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<PhotoInfoBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<PhotoInfoBean>> result) {
                        // Unlike the message lists, the response code is not checked. Any non-null
                        // rows are shown, and null rows become an empty list.
                        if (NullUtil.isNotNull(result.getRows())){
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadPhoto(result.getRows());
                            }
                        }else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadPhoto(new ArrayList<>());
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
