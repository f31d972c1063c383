/*
 * Backs the Zixun screen. Each method subscribes to one Model request, retries through
 * RetryWithDelay, runs the request on the io scheduler and delivers results on the main thread.
 * The payload then goes to the matching View method, but only when the reply code equals
 * MainConfig.RESULT_CODE_SUCCESS and mView is present. Errors go only to the inherited
 * ErrorHandleObserver handling. None of the three requests shows a loading indicator.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import com.telrorio.telrorio.bean.fuwu.ZixunBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.config.MainConfig;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 资讯列表Presenter
 */
public class ZixunPresenter extends BasePresenter<ZixunConstant.Model, ZixunConstant.View> {
    /**
     * Dagger supplies the Model and View through ZixunPresenter_Factory, and BasePresenter exposes
     * them below as mModel and mView.
     */
    @Inject
    public ZixunPresenter(ZixunConstant.Model model, ZixunConstant.View view) {
        super(model, view);
    }

    /**
     * The first subscribeOn(io) decides where the request runs, and the later
     * subscribeOn(mainThread) only moves the subscribe step. observeOn(mainThread) puts onNext,
     * onError and doFinally on the main thread, so the view is only touched there.
     */
    public void getZixunList(int offset, int limit) {
        mModel.getZixunList(offset, limit)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<ZixunBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<ZixunBean>> result) {
                        // The rows and total of the paged reply go to the view together, and a
                        // reply with any other code is dropped.
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView))
                                mView.getZixunList(result.getRows(), result.getTotal());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This method sends no view callback on failure, so a screen waiting on
                        // this page hears nothing from it.
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the option list and forwards result.getData() when the reply carries the success
     * code.
     */
    public void getZixunOption() {
        mModel.getZixunOption()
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
                                mView.getZixunOption(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Loads one item by id. The Integer reaches the Model unchanged, and the detail goes to
     * mView.getZixunDetail only on a success code.
     */
    public void getZixunDetail(Integer id) {
        mModel.getZixunDetail(id).subscribeOn(Schedulers.io())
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
                                mView.getZixunDetail(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
