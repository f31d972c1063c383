/*
 * Runs the model's list and click requests off the main thread and hands successful list pages to
 * the view through getXuqiuListSuccess. Each public method builds the same chain: the request on
 * the io scheduler, a RetryWithDelay retry policy, delivery on the main thread, and an
 * ErrorHandleObserver built with mCompositeDisposable whose onError defers to the base class. Both
 * list requests report through the same view callback, so rows and total from either reach the
 * view in the same way.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.param.XuqiuListParam;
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
import javax.inject.Named;

public class XuqiuListPresenter extends BasePresenter<XuqiuListConstant.Model, XuqiuListConstant.View> {

    /**
     * Set by field injection after the constructor has returned, so it is still null inside the
     * constructor; none of the methods shown read it.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    @Inject
    public XuqiuListPresenter(XuqiuListConstant.Model model, XuqiuListConstant.View rootView) {
        super(model, rootView);
    }

    //获取需求列表
    public void getXuqiuList(XuqiuListParam xuqiuListParam) {
        // The subscribeOn(io) nearest the source decides where the network call runs; the later
        // subscribeOn(mainThread) only moves the doOnSubscribe hook that sits between them onto
        // the main thread.
        mModel.getXuqiuList(xuqiuListParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<XuqiuBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<XuqiuBean>> result) {
                        // The code is null-checked first and && short-circuits, so a response
                        // without a code is never compared; a non-200 response is dropped without
                        // any call to the view.
                        if (NullUtil.isNotNull(result.getCode()) && result.getCode() == 200 && NullUtil.isNotNull(mView)) {
                            mView.getXuqiuListSuccess(result.getRows(),result.getTotal());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to ErrorHandleObserver; the view gets no failure callback
                        // of its own from this presenter.
                        super.onError(t);
                    }
                });
    }

    //获取需求榜列表
    public void getXuqiuRuweiList(XuqiuListParam xuqiuListParam) {
        mModel.getXuqiuRuweiList(xuqiuListParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<XuqiuBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<XuqiuBean>> result) {
                        if (NullUtil.isNotNull(result.getCode()) && result.getCode() == 200 && NullUtil.isNotNull(mView)) {
                            // Delivery is the same as in getXuqiuList, so a caller that needs to
                            // tell these rows from a normal list page has to track which request
                            // it issued.
                            mView.getXuqiuListSuccess(result.getRows(),result.getTotal());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //广告点击
    public void getGuanggaoClick(String attr) {
        // Sends the click attribute with the same scheduling and retry policy as the list
        // requests.
        mModel.getGuanggaoClick(attr)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


}
