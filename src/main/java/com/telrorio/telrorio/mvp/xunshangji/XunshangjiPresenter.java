/*
 * Presenter for the xunshangji screens: each public method asks the model for one remote query or
 * action, runs it off the main thread, and reports the outcome to the view through the single
 * callback mView.success(data, code). The CODE_ constants are the only way the view can tell which
 * request a callback belongs to, so each method must keep passing its own code. All eight methods
 * share one pipeline: request on the io scheduler, retry through RetryWithDelay, deliver on the
 * Android main thread, and treat only a response code of 200 as success. Failures mostly reach the
 * view as a null payload with the same code; the possess query differs.
 */
package com.telrorio.telrorio.mvp.xunshangji;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.xunshangji.XunshangjiBean;
import com.telrorio.telrorio.bean.xunshangji.XunshangjiDetailBean;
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
import javax.inject.Named;

public class XunshangjiPresenter extends BasePresenter<XunshangjiConstant.Model, XunshangjiConstant.View> {

    /**
     * Set by field injection with the SharedPreferences bound under the name default; that happens
     * after the constructor returns, so the field is still null while the constructor runs.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    /**
     * 巡商记列表code
     */
    public static final int CODE_LIST = 1;

    /**
     * 巡商记详情code
     */
    public static final int CODE_INFO = 2;

    /**
     * 巡商记分类查询code
     */
    public static final int CODE_type = 3;

    /**
     * 用户当前拥有积分的数量code
     */
    public static final int CODE_possess = 4;

    /**
     * 用户巡商记收藏code
     */
    public static final int CODE_collect = 5;

    /**
     * 用户巡商记取消收藏code
     */
    public static final int CODE_uncollect = 6;

    /**
     * 查询用户收藏的巡商记code
     */
    public static final int CODE_collect_LIST = 7;

    /**
     * 查询巡商记消耗的积分数量code
     */
    public static final int CODE_cost = 8;

    /**
     * Model and view arrive through constructor injection and are handed to BasePresenter; the
     * methods below reach them as mModel and mView, while mShare is injected separately
     * afterwards.
     */
    @Inject
    public XunshangjiPresenter(XunshangjiConstant.Model model, XunshangjiConstant.View rootView) {
        super(model, rootView);
    }


    /**
     * 巡商记列表
     */
    public void getXunshangji(XunshangjiParam xunshangjiParam) {
        // The request itself runs on the io scheduler because the subscribeOn nearest the source
        // decides its thread; the later subscribeOn(mainThread) only moves the subscribe call, so
        // the doOnSubscribe step runs on the main thread, and observeOn makes onNext and onError
        // run on the main thread where the view can be touched. retryWhen hands each error to
        // RetryWithDelay(1, 5), which decides whether the request is tried again before onError is
        // reached.
        mModel.getXunshangjiList(xunshangjiParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<XunshangjiBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<XunshangjiBean>> httpResultRow) {
                        // Only code 200 counts as success; for CODE_LIST the view receives the
                        // whole HttpResultRow wrapper, not just its rows, so it must unwrap them
                        // itself, unlike CODE_collect_LIST.
                        if (httpResultRow.getCode() == 200) {
                            // The view is only called when NullUtil.isNotNull(mView) is true, so a
                            // response that arrives with no view is dropped instead of being
                            // delivered.
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(httpResultRow, CODE_LIST);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                // A non-200 response reaches the view as null under the same code,
                                // the same signal onError sends, so the view cannot tell a server
                                // rejection from a network failure.
                                mView.success(null, CODE_LIST);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the ErrorHandleObserver's own handling still
                        // happens before the error is logged and the view is told with a null
                        // payload.
                        super.onError(e);
                        LogUtil.e(e.toString());
                        if (NullUtil.isNotNull(mView)) {
                            mView.success(null, CODE_LIST);
                        }
                    }
                });
    }

    /**
     * 巡商记详情
     */
    public void getXunshangjiInfo(XunshangjiParam xunshangjiParam) {
        mModel.getXunshangjiInfo(xunshangjiParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<XunshangjiDetailBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<XunshangjiDetailBean> httpResult) {
                        if (httpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                // Unlike the list call, the view gets only getData(), the
                                // XunshangjiDetailBean, not the HttpResult wrapper.
                                mView.success(httpResult.getData(), CODE_INFO);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(null, CODE_INFO);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e(e.toString());
                        if (NullUtil.isNotNull(mView)) {
                            mView.success(null, CODE_INFO);
                        }
                    }
                });
    }

    /**
     * 巡商记分类查询
     */
    public void getXunshangjiType() {
        // The model call takes no parameter; on success the view receives the List<String> from
        // getData() under CODE_type.
        mModel.getXunshangjiType()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<String>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<String>> httpResult) {
                        if (httpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(httpResult.getData(), CODE_type);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(null, CODE_type);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e(e.toString());
                        if (NullUtil.isNotNull(mView)) {
                            mView.success(null, CODE_type);
                        }
                    }
                });
    }

    /**
     * 用户当前拥有积分的数量
     */
    public void getXunshangjiPossess(XunshangjiParam xunshangjiParam) {
        // This and getXunshangjiXiaohaojifen both return HttpResult<Integer>, but only this one
        // reports a non-200 response with the wrapper and sends nothing to the view on error.
        mModel.getXunshangjiPossess(xunshangjiParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Integer>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Integer> httpResult) {
                        if (httpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(httpResult.getData(), CODE_possess);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                // On a non-200 response the view receives the HttpResult wrapper
                                // itself, not null and not an Integer, so for CODE_possess the
                                // view has to check the payload's type to tell a count from a
                                // rejection.
                                mView.success(httpResult, CODE_possess);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This onError only logs: when the request fails, the view gets no
                        // CODE_possess callback at all.
                        super.onError(e);
                        LogUtil.e(e.toString());
                    }
                });
    }

    /**
     * 用户巡商记收藏
     */
    public void getXunshangjiShoucang(XunshangjiParam xunshangjiParam) {
        // Collect and uncollect share the HttpResult<Object> response shape and differ only in the
        // model call and the code handed to the view.
        mModel.getXunshangjiShoucang(xunshangjiParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> httpResult) {
                        if (httpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                // Success passes getData(), typed Object here, so the view cannot
                                // rely on a particular type for CODE_collect; getData() may itself
                                // be null on success, so a null payload alone does not prove
                                // failure.
                                mView.success(httpResult.getData(), CODE_collect);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(null, CODE_collect);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e(e.toString());
                        if (NullUtil.isNotNull(mView)) {
                            mView.success(null, CODE_collect);
                        }
                    }
                });
    }

    /**
     * 用户巡商记取消收藏
     */
    public void getXunshangjiUnshoucang(XunshangjiParam xunshangjiParam) {
        // Mirrors the collect call under CODE_uncollect; since both report the same payload
        // shapes, the view must decide by the code alone.
        mModel.getXunshangjiUnshoucang(xunshangjiParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> httpResult) {
                        if (httpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(httpResult.getData(), CODE_uncollect);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(null, CODE_uncollect);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e(e.toString());
                        if (NullUtil.isNotNull(mView)) {
                            mView.success(null, CODE_uncollect);
                        }
                    }
                });
    }

    /**
     * 查询用户收藏的巡商记
     */
    public void getXunshangjiShoucanglist(XunshangjiParam xunshangjiParam) {
        mModel.getXunshangjiShoucanglist(xunshangjiParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<XunshangjiBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<XunshangjiBean>> httpResultRow) {
                        if (httpResultRow.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                // Here the view receives getRows(), the List<XunshangjiBean>
                                // itself, whereas CODE_LIST delivers the whole HttpResultRow.
                                mView.success(httpResultRow.getRows(), CODE_collect_LIST);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(null, CODE_collect_LIST);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e(e.toString());
                        if (NullUtil.isNotNull(mView)) {
                            mView.success(null, CODE_collect_LIST);
                        }
                    }
                });
    }

    /**
     * 查询巡商记消耗的积分数量
     */
    public void getXunshangjiXiaohaojifen(XunshangjiParam xunshangjiParam) {
        mModel.getXunshangjiXiaohaojifen(xunshangjiParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Integer>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Integer> httpResult) {
                        if (httpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                // Success delivers the Integer from getData(); unlike the possess
                                // query, a non-200 response and an error both give null under
                                // CODE_cost.
                                mView.success(httpResult.getData(), CODE_cost);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(null, CODE_cost);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e(e.toString());
                        if (NullUtil.isNotNull(mView)) {
                            mView.success(null, CODE_cost);
                        }
                    }
                });
    }

}
