/*
 * Drives the Baoming screen by subscribing to the model's Observables and forwarding results to
 * the view. Each of the three calls builds the same chain: request on the io scheduler, retry
 * through RetryWithDelay, results on the main thread. An ErrorHandleObserver built with the
 * presenter's composite disposable receives the results. The view is null-checked before every
 * callback, so a response that arrives after the view is gone is dropped.
 */
package com.telrorio.telrorio.mvp.gongzuotai;

import com.telrorio.telrorio.bean.BaomingInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.param.BaomingParam;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class BaomingTypePresenter extends BasePresenter<BaomingTypeConstant.Model, BaomingTypeConstant.View> {

    @Inject
    public BaomingTypePresenter(BaomingTypeConstant.Model model, BaomingTypeConstant.View rootView) {
        super(model, rootView);
    }

    public void getBaomingListbyType(BaomingParam mParam) {
        // The first subscribeOn in a chain decides where subscription happens, so the request runs
        // on the io scheduler, and observeOn delivers onNext on the main thread.
        mModel.getBaomingListbyType(mParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<List<BaomingInfoBean>>>(mCompositeDisposable) {
            @Override
            public void onNext(HttpResult<List<BaomingInfoBean>> result) {
                // The list reaches the view only for a non-null result with code 200; any other
                // code is dropped without a message.
                if (NullUtil.isNotNull(result) && result.getCode() == 200) {
                    if (NullUtil.isNotNull(mView)) {
                        mView.getBaomingListTypeSuccess(result.getData());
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
     * The user id is not sent to the server; it is only passed back to the view on success.
     */
    public void changeBaomingstatus(BaomingParam mParam, int userId) {
        mModel.changeBaomingstatus(mParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
            @Override
            public void onNext(HttpResult<Object> result) {
                // Any code other than 200 shows a fixed failure message instead of the success
                // callback.
                if (result.getCode() == 200) {
                    if (NullUtil.isNotNull(mView)) {
                        // The status comes from the param that was sent, not from the response, so
                        // the view sees the requested status.
                        mView.changeBaomingstatusSuccess(result.getData(), mParam.getStatus(), userId);
                    }

                } else {
                    if (NullUtil.isNotNull(mView)) {
                        mView.message("操作失败");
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
     * Unlike the list call, success here is judged only by non-null data, not by the response
     * code.
     */
    public void getPersonCenter(int userId) {
        mModel.getPersonCenter(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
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
                .subscribe(new ErrorHandleObserver<HttpResult<PersonInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<PersonInfoBean> result) {
                        if (NullUtil.isNotNull(result.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadPersonCenter(result.getData());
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
