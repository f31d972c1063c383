/*
 * Connects a view to a model for a set of server requests. Each public method asks the injected
 * model for an observable, runs the request on an IO thread and returns the outcome to the view on
 * the Android main thread. Replies reach the view through success(data, code), tagged with one of
 * the int constants declared here, or through message(msg) when the reply's code is not 200. Some
 * requests wrap themselves in showLoading/hideLoading and the rest run without an indicator. Each
 * subscription is made with an ErrorHandleObserver that is given the inherited
 * mCompositeDisposable, and stream errors go to that observer's own onError.
 */
package com.telrorio.telrorio.mvp.jicai;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.JicaiBaojiaBean;
import com.telrorio.telrorio.bean.JicaiBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.JicaiParam;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Each method builds its own independent chain and sets no field along the way, so calls can
 * overlap and replies can arrive in any order; the code constant sent with each success is what
 * lets the view match a reply to the request that produced it.
 */
public class JiCaiPresenter
        extends BasePresenter<JiCaiConstant.Model, JiCaiConstant.View> {

    @Inject
    @Named("default")
    SharedPreferences mShare;

    /**
     * Created by the injection framework and handed to BasePresenter through super; the methods
     * below reach the model and view only as mModel and mView.
     */
    @Inject
    public JiCaiPresenter(JiCaiConstant.Model model, JiCaiConstant.View rootView) {
        super(model, rootView);
    }

    /**
     * 广告点击事件
     *
     * @param tuijianChanpinId
     */
    public void getGuanggaoClick(String tuijianChanpinId) {
        // Built like the other requests, but neither the loading hooks nor the reply handler call
        // the view, so whatever code the server returns the screen gets no callback; only a stream
        // error reaches the observer's onError.
        mModel.getGuanggaoClick(tuijianChanpinId).subscribeOn(Schedulers.io())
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
                    public void onNext(@NonNull HttpResult<Object> appUserAreaBeanHttpResult) {
                        if (appUserAreaBeanHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {

                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {

                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Passed as the second argument of mView.success so a single view callback can tell replies
     * apart; keep each value distinct from the others, because getBaojia and
     * getGongyingshangBaojia already share one.
     */
    public static final int code_getJicaiWode = 48;

    /**
     * Loads a list and keeps the loading indicator up for the whole request; on code 200 the
     * entire HttpResultRow goes to the view under code_getJicaiWode, otherwise only the server
     * message is shown and success is not called.
     */
    public void getJicaiWode() {
        // The two subscribeOn calls split the work: the one nearest the model call runs the
        // request on an IO thread, while the later mainThread one starts the subscription on the
        // main thread, so the doOnSubscribe hook runs where showLoading may touch the UI;
        // observeOn then moves onNext and doFinally back to the main thread.
        mModel.getJicaiWode().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    // This hook sits below retryWhen, so it fires once per call and not again on
                    // each retry of the request, which keeps showLoading and hideLoading paired
                    // one to one.
                    if (NullUtil.isNotNull(mView)) {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, after an error that gets past retryWhen, or
                    // on disposal, so the indicator is hidden on every exit path.
                    if (NullUtil.isNotNull(mView)) {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<JicaiBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(@NonNull HttpResultRow<List<JicaiBean>> httpResultRow) {
                        // A reply whose getCode is not 200 still arrives through onNext, so this
                        // branch, not onError, is what handles it.
                        if (httpResultRow.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                // The wrapper is passed, not getData(), so the view receives the
                                // HttpResultRow and must take the list out of it itself.
                                mView.success(httpResultRow, code_getJicaiWode);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(httpResultRow.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Adds nothing to the inherited handling; the loading indicator is still
                        // cleared by doFinally.
                        super.onError(e);
                    }
                });
    }

    public static final int code_getJicaiJihua = 41;

    /**
     * Same list request as getJicaiWode, but on a non-200 code the view first receives
     * success(null, code_getJicaiJihua) and then the message, so its handler for this code must
     * accept null data.
     */
    public void getJicaiJihua() {
        mModel.getJicaiJihua().subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<JicaiBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(@NonNull HttpResultRow<List<JicaiBean>> httpResultRow) {
                        if (httpResultRow.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(httpResultRow, code_getJicaiJihua);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(null, code_getJicaiJihua);
                                mView.message(httpResultRow.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }


    public static final int code_yuyueJicai = 49;

    /**
     * Sends one id and, on code 200, passes only getData(), typed Object, to the view under
     * code_yuyueJicai; no loading indicator is shown, so the view gets no feedback until the reply
     * or the message arrives.
     */
    public void yuyueJicai(Integer jicaiId) {
        mModel.yuyueJicai(jicaiId).subscribeOn(Schedulers.io())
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
                    public void onNext(@NonNull HttpResult<Object> httpResult) {
                        if (httpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(httpResult.getData(), code_yuyueJicai);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(httpResult.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }


    public static final int code_getJicaiDetail = 50;

    /**
     * Requests one record for jicaiId and page; on code 200 the view receives the JicaiBean from
     * getData(), not the wrapper, unlike the list requests that pass the whole HttpResultRow.
     */
    public void getJicaiDetail(int jicaiId, int page) {
        mModel.getJicaiDetail(jicaiId, page).subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleObserver<HttpResult<JicaiBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(@NonNull HttpResult<JicaiBean> httpResult) {
                        if (httpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(httpResult.getData(), code_getJicaiDetail);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(httpResult.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static final int code_getJicaiLishi = 51;

    /**
     * On a non-200 code the view gets success(null, code_getJicaiLishi) and, unlike getJicaiJihua,
     * no message, so a failure shows up only as null data.
     */
    public void getJicaiLishi() {
        mModel.getJicaiLishi().subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<JicaiBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(@NonNull HttpResultRow<List<JicaiBean>> httpResultRow) {
                        if (httpResultRow.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(httpResultRow, code_getJicaiLishi);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(null, code_getJicaiLishi);
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static final int code_baomingJicai = 52;

    /**
     * Skips the status check entirely: the whole HttpResult, success or not, goes to the view
     * under code_baomingJicai, so the view itself must read getCode and getMsg.
     */
    public void baomingJicai(Integer jicaiId, Integer gongyingshangId) {
        mModel.baomingJicai(jicaiId, gongyingshangId).subscribeOn(Schedulers.io())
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
                    public void onNext(@NonNull HttpResult<Object> httpResult) {
                        if (NullUtil.isNotNull(mView)) {
                            mView.success(httpResult, code_baomingJicai);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static final int code_getGongyingshangJicai = 53;

    /**
     * The public name differs from both the model call it wraps, gongyingshangJicai, and its reply
     * code, code_getGongyingshangJicai, so all three names are needed to trace this request; a
     * non-200 reply is handled as in getJicaiJihua, with a null success first and then the
     * message.
     */
    public void getJicaiGongyingshang() {
        mModel.gongyingshangJicai().subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<JicaiBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(@NonNull HttpResultRow<List<JicaiBean>> httpResultRow) {
                        if (httpResultRow.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(httpResultRow, code_getGongyingshangJicai);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(null, code_getGongyingshangJicai);
                                mView.message(httpResultRow.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static final int code_quxiaoYuyueJicai = 54;

    /**
     * Takes the same kind of id as yuyueJicai and has the same shape, but a non-200 reply also
     * sends success(null, code_quxiaoYuyueJicai) before the message, which yuyueJicai does not do.
     */
    public void quxiaoYuyueJicai(Integer jicaiId) {
        mModel.quxiaoYuyueJicai(jicaiId).subscribeOn(Schedulers.io())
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
                    public void onNext(@NonNull HttpResult<Object> httpResult) {
                        if (httpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(httpResult.getData(), code_quxiaoYuyueJicai);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(null, code_quxiaoYuyueJicai);
                                mView.message(httpResult.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static final int code_addBaojiaJicai = 55;

    /**
     * Posts the JicaiParam; on code 200 the view gets no callback, so only a non-200 reply reaches
     * it, as a message.
     */
    public void addBaojiaJicai(JicaiParam jicaiParam) {
        mModel.addBaojiaJicai(jicaiParam).subscribeOn(Schedulers.io())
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
                    public void onNext(@NonNull HttpResult<Object> appUserAreaBeanHttpResult) {
                        if (appUserAreaBeanHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {

                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(appUserAreaBeanHttpResult.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static final int code_addJiaofuFangshi = 56;

    /**
     * Handled the same way as addBaojiaJicai but through a different model call: success is not
     * reported to the view, and a failure is reported only as a message.
     */
    public void addJiaofuFangshi(JicaiParam jicaiParam) {
        mModel.addJiaofuFangshi(jicaiParam).subscribeOn(Schedulers.io())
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
                    public void onNext(@NonNull HttpResult<Object> appUserAreaBeanHttpResult) {
                        if (appUserAreaBeanHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {

                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(appUserAreaBeanHttpResult.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static final int code_daochuBaojiaQingdan = 57;

    /**
     * Forwards three ids to the model's daochuBaojiaQingdan, whose name differs from this
     * method's, and reports the unwrapped data under code_daochuBaojiaQingdan, or the message on a
     * non-200 code.
     */
    public void xiazaiQingdan(Integer jicaiId, Integer danweiId, Integer leixing) {
        mModel.daochuBaojiaQingdan(jicaiId, danweiId, leixing).subscribeOn(Schedulers.io())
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
                    public void onNext(@NonNull HttpResult<Object> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(result.getData(), code_daochuBaojiaQingdan);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(result.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static final int code_chaxunGongfangJicaiBaojia = 64;

    /**
     * Reports the list of JicaiBaojiaBean under code_chaxunGongfangJicaiBaojia; on a non-200 code
     * the message is shown only when getMsg is not null, so a failure without a message produces
     * no view call at all.
     */
    public void getBaojia(Integer jicaiId, Integer gongyingshangId) {
        mModel.chaxunGongfangJicaiBaojia(jicaiId, gongyingshangId).subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleObserver<HttpResult<List<JicaiBaojiaBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(@NonNull HttpResult<List<JicaiBaojiaBean>> appUserAreaBeanHttpResult) {
                        if (appUserAreaBeanHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(appUserAreaBeanHttpResult.getData(), code_chaxunGongfangJicaiBaojia);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                if (NullUtil.isNotNull(appUserAreaBeanHttpResult.getMsg())) {
                                    mView.message(appUserAreaBeanHttpResult.getMsg());
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Uses the same reply code as getBaojia even though it calls a different model method, so the
     * view cannot tell from the code alone which of the two answered.
     */
    public void getGongyingshangBaojia(Integer jicaiId, Integer gongyingshangId) {
        mModel.getGongyingshangBaojia(jicaiId, gongyingshangId).subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleObserver<HttpResult<List<JicaiBaojiaBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(@NonNull HttpResult<List<JicaiBaojiaBean>> appUserAreaBeanHttpResult) {
                        if (appUserAreaBeanHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(appUserAreaBeanHttpResult.getData(), code_chaxunGongfangJicaiBaojia);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message("" + appUserAreaBeanHttpResult.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static final int code_getGongyingshangList = 65;

    /**
     * Takes a caigouId and passes the returned list of GongyingshangBean as unwrapped data under
     * code_getGongyingshangList; a non-200 reply surfaces only as a message.
     */
    public void getGongyingshangList(Integer caigouId) {
        mModel.getGongyingshangList(caigouId).subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleObserver<HttpResult<List<GongyingshangBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(@NonNull HttpResult<List<GongyingshangBean>> appUserAreaBeanHttpResult) {
                        if (appUserAreaBeanHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(appUserAreaBeanHttpResult.getData(), code_getGongyingshangList);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(appUserAreaBeanHttpResult.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static final int code_xuanDingHezuo = 66;

    /**
     * Posts a JicaiParam as addBaojiaJicai does, but on code 200 it forwards getData() to the view
     * under code_xuanDingHezuo.
     */
    public void xuanDingHezuo(JicaiParam jicaiParam) {
        mModel.xuanDingHezuo(jicaiParam).subscribeOn(Schedulers.io())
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
                    public void onNext(@NonNull HttpResult<Object> appUserAreaBeanHttpResult) {
                        if (appUserAreaBeanHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(appUserAreaBeanHttpResult.getData(), code_xuanDingHezuo);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(appUserAreaBeanHttpResult.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static final int code_uploadJicaiFile = 67;

    /**
     * Uploads the given files with the loading indicator shown throughout; on code 200 the view
     * receives the List<FileInfoDTO> from getData() under code_uploadJicaiFile.
     */
    public void uploadJicaiFile(List<File> files) {
        mModel.uploadJicaiFile(files).subscribeOn(Schedulers.io())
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
                    public void onNext(@NonNull HttpResult<List<FileInfoDTO>> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(result.getData(), code_uploadJicaiFile);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(result.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static final int code_submintJicaiFile = 68;

    /**
     * Like baomingJicai, passes the whole HttpResult to the view under code_submintJicaiFile
     * without checking its code, so success and failure share one callback and the view must
     * inspect the result.
     */
    public void submitJicaiFile(String jicaiIds, String path) {
        mModel.submitJicaiFile(jicaiIds, path).subscribeOn(Schedulers.io())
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
                    public void onNext(@NonNull HttpResult<Object> result) {
                        if (NullUtil.isNotNull(mView)) {
                            mView.success(result, code_submintJicaiFile);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static final int code_getPersonCenter = 69;

    /**
     * Fetches person data for the given type and, on a reply that carries data, also updates the
     * shared user record held in MainConfig.
     */
    public void getPersonCenter(int type) {
        mModel.getPersonCenter(type).subscribeOn(Schedulers.io())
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
                    public void onNext(@NonNull HttpResult<PersonInfoBean> result) {
                        // The null check on getData() takes the place of the usual getCode() ==
                        // 200 test, so a reply that carries data is treated as success whatever
                        // its code, and a reply with null data produces neither a callback nor a
                        // message.
                        if (NullUtil.isNotNull(result.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(result.getData(), code_getPersonCenter);
                                // Writes into the static MainConfig.userInfoBean after notifying
                                // the view, so the view's handler for code_getPersonCenter still
                                // sees the previous value there; because it sits inside the mView
                                // check, the write is also skipped when mView is null.
                                MainConfig.userInfoBean.getUser().setServiceMoldNames(result.getData().getServiceMoldNames());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
