/*
 * Drives the Zhaotoubiao screen. Each public method subscribes to one Model Observable, runs the
 * request on the io scheduler, switches results to the main thread and passes them to mView. All
 * five chains share a RetryWithDelay retry step and an ErrorHandleObserver built with
 * mCompositeDisposable. The list, option and detail calls reach the view only when the reply code
 * equals MainConfig.RESULT_CODE_SUCCESS. The two Shoucang calls answer through mView.success on
 * every reply or error, passing the data on code 200 and null otherwise, tagged CODE_collect or
 * CODE_uncollect.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import com.telrorio.telrorio.bean.fuwu.ZixunBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.LogUtil;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 招投标Presenter
 */
public class ZhaotoubiaoPresenter extends BasePresenter<ZhaotoubiaoConstant.Model, ZhaotoubiaoConstant.View> {
    /**
     * Second argument of mView.success for the Shoucang request; CODE_uncollect below tags the
     * Unshoucang request, so the view can tell the two outcomes apart.
     */
    public static final int CODE_collect = 5;
    public static final int CODE_uncollect = 6;
    /**
     * Dagger supplies the Model and View through ZhaotoubiaoPresenter_Factory, and BasePresenter
     * makes them available below as mModel and mView.
     */
    @Inject
    public ZhaotoubiaoPresenter(ZhaotoubiaoConstant.Model model, ZhaotoubiaoConstant.View view) {
        super(model, view);
    }

    /**
     * Only this request shows a loading indicator. showLoading runs on subscribe, and doFinally
     * calls hideLoading after completion, error or disposal, so a failed page load does not leave
     * the indicator up.
     */
    public void getZhaotoubiaoList(int offset, int limit) {
        // subscribeOn(io) sits nearest the source, so the network call runs on io. The later
        // subscribeOn(mainThread) only moves the subscribe step, which puts the doOnSubscribe
        // callback on the main thread. observeOn(mainThread) then delivers onNext, onError and
        // doFinally there as well.
        mModel.getZhaotoubiaoList(offset, limit)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    // Every view call in this class is wrapped in the same
                    // NullUtil.isNotNull(mView) check.
                    if (NullUtil.isNotNull(mView)) mView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) mView.hideLoading();
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<ZixunBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<ZixunBean>> result) {
                        // Any other reply code is dropped without a view callback, so whatever
                        // list the view already shows stays unchanged.
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView))
                                mView.getZhaotoubiaoList(result.getRows(), result.getTotal());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reaches here only after retryWhen has stopped retrying. The
                        // view gets no list callback, though doFinally still hides the loading
                        // indicator.
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches options through the Model's getZhaotoubiaoOption and passes result.getData() to the
     * view when the code is a success. Unlike the list request, it shows no loading indicator.
     */
    public void getZixunOption() {
        mModel.getZhaotoubiaoOption()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<List<ZixunOptionBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<ZixunOptionBean>> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView))
                                mView.getZhaotoubiaoOption(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * The Integer id goes to the Model unchanged, and the detail reaches
     * mView.getZhaotoubiaoDetail only when the reply carries the success code.
     */
    public void getZixunDetail(Integer id) {
        mModel.getZhaotoubiaoDetail(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<ZixunBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<ZixunBean> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView))
                                mView.getZhaotoubiaoDetail(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends the Shoucang request for the param's id. The view hears every outcome through
     * mView.success tagged CODE_collect, so it needs no separate error callback.
     */
    public void getZhaotoubiaoShoucang(XunshangjiParam param) {
        mModel.getZhaotoubiaoShoucang(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        //收藏成功：200
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) mView.success(result.getData(),CODE_collect);
                        } else {
                            // Any other code passes null data, which is the same signal a thrown
                            // error gives in onError, so a null first argument means the request
                            // did not succeed.
                            if (NullUtil.isNotNull(mView)) mView.success(null,CODE_collect);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error is logged after the inherited handling runs, and then the view
                        // still gets success(null, CODE_collect).
                        LogUtil.e(e.toString());
                        if (NullUtil.isNotNull(mView)) mView.success(null,CODE_collect);
                    }
                });
    }

    /**
     * Mirrors getZhaotoubiaoShoucang for the Unshoucang request, with the same retry and thread
     * setup. Code 200 passes the data, and any other code or an error passes null, always tagged
     * CODE_uncollect.
     */
    public void getZhaotoubiaoUnshoucang(XunshangjiParam param) {
        mModel.getZhaotoubiaoUnshoucang(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        //取消收藏成功：200
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) mView.success(result.getData(),CODE_uncollect);
                        } else {
                            if (NullUtil.isNotNull(mView)) mView.success(null,CODE_uncollect);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e(e.toString());
                        // As with the Shoucang request, a failure still produces exactly this
                        // null-data callback once the error has been logged.
                        if (NullUtil.isNotNull(mView)) mView.success(null,CODE_uncollect);
                    }
                });
    }
}
