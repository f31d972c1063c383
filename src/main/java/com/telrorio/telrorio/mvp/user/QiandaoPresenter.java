/*
 * Drives a check-in screen: each public method asks the injected model for one server call, runs
 * it on the I/O scheduler with RetryWithDelay attached, and delivers the reply to the view on the
 * Android main thread. Replies come wrapped in HttpResult, and five of the seven handlers act only
 * when the code equals MainConfig.RESULT_CODE_SUCCESS; three of those show the server message
 * otherwise. Every view call is guarded by a null check on mView, so a reply that arrives after
 * the view is gone is dropped. qiandao starts getQiandaoInfo after a successful check-in, and
 * getQiandaojifen stores its results in static MainConfig fields that other code can read.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.JifenInfoBean;
import com.telrorio.telrorio.bean.JifenQiandaoInfo;
import com.telrorio.telrorio.bean.QiandaoBean;
import com.telrorio.telrorio.bean.RenzhengInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Extends BasePresenter, which supplies the mModel, mView and mCompositeDisposable fields that
 * every request below uses.
 */
public class QiandaoPresenter extends BasePresenter<QiandaoConstant.Model, QiandaoConstant.View> {
    /**
     * Filled by field injection with the SharedPreferences bound under the "default" name. It is
     * set only after the constructor returns, so the constructor cannot read it.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;


    /**
     * Injected constructor: the model and view come from the dependency graph and are passed
     * straight to BasePresenter.
     */
    @Inject
    public QiandaoPresenter(QiandaoConstant.Model model, QiandaoConstant.View rootView) {
        super(model, rootView);

    }

    public void getQiandaoInfo() {
        // subscribeOn(Schedulers.io()) is the one nearest the source, so the network call runs on
        // the I/O scheduler. The later subscribeOn(mainThread) sets the thread for the
        // doOnSubscribe callback, and observeOn moves onNext and onError to the main thread, where
        // the view may be touched.
        mModel.getQiandaoInfo()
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
                .subscribe(new ErrorHandleObserver<HttpResult<QiandaoBean>>(mCompositeDisposable) {

                    @Override
                    public void onNext(HttpResult<QiandaoBean> qiandaoBeanHttpResult) {
                        // Only the success code forwards the bean; any other code shows the
                        // server's message instead, so the view gets exactly one of the two
                        // callbacks.
                        if (qiandaoBeanHttpResult.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView))
                                mView.getQiandaoInfo(qiandaoBeanHttpResult.getData());
                        } else {
                            if (NullUtil.isNotNull(mView))
                                mView.message(qiandaoBeanHttpResult.getMsg());
                        }
                    }

                    // Defers to ErrorHandleObserver's own error handling; this request adds no
                    // view callback on failure.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void qiandao() {
        // Same thread and retry setup as getQiandaoInfo. The reply is typed as Object because only
        // its code and message are read.
        mModel.qiandao()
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
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {

                    @Override
                    public void onNext(HttpResult<Object> qiandaoBeanHttpResult) {
                        if (qiandaoBeanHttpResult.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            // On success the view shows a fixed message and getQiandaoInfo is
                            // started at once, so the check-in data reloads. The reload is skipped
                            // when the view is already gone.
                            if (NullUtil.isNotNull(mView)) {
                                mView.message("今日签到成功");
                                getQiandaoInfo();
                            }

                        } else {
                            if (NullUtil.isNotNull(mView))
                                mView.message(qiandaoBeanHttpResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取签到积分
     */
    public void getQiandaojifen() {
        // Unlike the other requests, this one answers the view on every path: success(result, 1)
        // after any reply and success(null, 1) on error. The tag 1 identifies this request, and
        // null marks a failed call.
        mModel.getQiandaojifen()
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
                .subscribe(new ErrorHandleObserver<HttpResult<JifenQiandaoInfo>>(mCompositeDisposable) {

                    @Override
                    public void onNext(HttpResult<JifenQiandaoInfo> httpResultRow) {
                        if (httpResultRow.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                // The sign and continuous values are saved in static MainConfig
                                // fields, so they can be read app-wide. They are written only
                                // while a view is attached, so a late reply keeps the old values.
                                MainConfig.JIFEN_QIANDAO = httpResultRow.getData().getSign();
                                MainConfig.JIFEN_QIANDAO_DAY7 = httpResultRow.getData().getContinuous();
                            }
                        } else {
                            if (NullUtil.isNotNull(mView))
                                mView.message(httpResultRow.getMsg());
                        }
                        // Runs after either branch, so a non-success code produces both the
                        // message and success(httpResultRow, 1).
                        if (NullUtil.isNotNull(mView))
                            mView.success(httpResultRow, 1);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base handler; the null result tells the view the call
                        // failed outright.
                        if (NullUtil.isNotNull(mView))
                            mView.success(null, 1);
                    }
                });
    }

    //请求用户积分信息
    public void getIntegralInfo() {
        mModel.getIntegralInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView))
                        ;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView))
                        ;
                })
                .subscribe(new ErrorHandleObserver<HttpResult<JifenInfoBean>>(mCompositeDisposable) {

                    @Override
                    public void onNext(HttpResult<JifenInfoBean> httpResult) {

                        // The result code is not checked here: the bean is forwarded whenever data
                        // is non-null, and a null body produces no callback.
                        if (NullUtil.isNotNull(httpResult.getData())) {
                            if (NullUtil.isNotNull(mView))
                                mView.getIntegralInfoSuccess(httpResult.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //分享得积分
    public void getIntegralToShare() {
        mModel.getIntegralToShare()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView))
                        ;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView))
                        ;
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {

                    @Override
                    public void onNext(HttpResult<Object> httpResult) {

                        // Compares against the literal 200 and passes the whole HttpResult to the
                        // view. Any other code is ignored with no message.
                        if (NullUtil.isNotNull(httpResult) && httpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView))
                                mView.getIntegralToShareSuccess(httpResult);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getPersonCenter(int userId) {
        mModel.getPersonCenter(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView))
                        ;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView))
                        ;
                })
                .subscribe(new ErrorHandleObserver<HttpResult<PersonInfoBean>>(mCompositeDisposable) {

                    @Override
                    public void onNext(HttpResult<PersonInfoBean> result) {
                        // A non-success code produces no view callback at all.
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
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

    public void getShenheState(Integer type) {
        // The user comes from the static MainConfig.userId, so the request uses whatever that
        // field holds at call time. type is captured by the observer and returned with the result,
        // so the view can match the answer to its request.
        mModel.getShenheState(MainConfig.userId, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView))
                        ;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView))
                        ;
                })
                .subscribe(new ErrorHandleObserver<HttpResult<RenzhengInfoBean>>(mCompositeDisposable) {

                    @Override
                    public void onNext(HttpResult<RenzhengInfoBean> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.getShenheStateSuccess(result.getData(), type);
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
