/*
 * Drives the Zhaobiao screens: each public method starts one Model request and reports back
 * through View.success(data, type), using a CODE_ constant as the type so the View can tell the
 * answers apart. Every chain runs the request on the IO scheduler, may resubscribe through
 * RetryWithDelay after an error, and runs its callbacks on the Android main thread. The methods
 * differ in which outcomes reach the View. Some report only success, while others also send null
 * or a fallback value on a bad code or an error. Every callback checks mView first, so results are
 * dropped while it is null.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import com.telrorio.telrorio.bean.fuwu.ZhaobiaoXinxiBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.telrorio.telrorio.param.ZhaobiaoxinxiParam;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.LogUtil;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ZhaobiaoXinxiNewPresenter extends BasePresenter<ZhaobiaoXinxiNewConstant.Model, ZhaobiaoXinxiNewConstant.View> {
    /**
     * Type codes passed to View.success. Each value must stay unique, because the View branches on
     * it and two equal codes would mix two different results.
     */
    public static final int CODE_LIST = 1;
    public static final int CODE_DETAIL = 2;
    public static final int CODE_OPTION = 3;
    public static final int CODE_getZhaobiaoDetailForJifen = 4;
    public static final int CODE_duihuanZhaobiaoDetail = 5;
    public static final int CODE_collect = 7;
    public static final int CODE_uncollect = 8;

    /**
     * Dagger builds the presenter through this constructor, supplying the model and view from its
     * providers.
     */
    @Inject
    public ZhaobiaoXinxiNewPresenter(ZhaobiaoXinxiNewConstant.Model model, ZhaobiaoXinxiNewConstant.View view) {
        super(model, view);
    }

    //招标信息列表
    public void getZhaotoubiaoList(ZhaobiaoxinxiParam zhaobiaoxinxiParam) {
        // showLoading runs in doOnSubscribe, which sits before the second subscribeOn(mainThread),
        // so it runs on the main thread while the first subscribeOn keeps the request on IO.
        // doFinally runs on completion, on error or on disposal, so hideLoading is called however
        // the request ends.
        mModel.getZhaotoubiaoList(zhaobiaoxinxiParam)
                .subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<ZhaobiaoXinxiBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<ZhaobiaoXinxiBean>> listHttpResultRow) {
                        // On a success code the whole HttpResultRow goes to the View rather than
                        // getData(). Any other code sends nothing, so the View only sees
                        // hideLoading.
                        if (listHttpResultRow.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(listHttpResultRow, CODE_LIST);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (NullUtil.isNotNull(mView)) {
                            // After an error the View gets an empty ArrayList under the same
                            // CODE_LIST. For this type it must therefore accept both an
                            // HttpResultRow (after success) and a plain List (after an error).
                            mView.success(new ArrayList<ZhaobiaoXinxiBean>(), CODE_LIST);
                        }
                    }
                });
    }
    //资讯类型
    public void getZixunOption() {
        // Options load without a loading indicator. Only a success code reaches the View, carrying
        // the bare list from getData(). A bad code or an error calls nothing on the View beyond
        // the inherited onError handling.
        mModel.getZhaotoubiaoOption()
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
                .subscribe(new ErrorHandleObserver<HttpResult<List<ZixunOptionBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<ZixunOptionBean>> listHttpResult) {
                        if (listHttpResult.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(listHttpResult.getData(), CODE_OPTION);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //资讯详情
    public void getZixunDetail(Integer id) {
        // Uses the same loading pattern as the list. The View receives getData() under CODE_DETAIL
        // on a success code, and nothing but hideLoading on any other code or an error.
        mModel.getZhaotoubiaoDetail(id)
                .subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleObserver<HttpResult<ZhaobiaoXinxiBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<ZhaobiaoXinxiBean> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(result.getData(), CODE_DETAIL);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    //按积分查询招标信息详情
    public void getZhaobiaoDetailForJifen(int id) {
        // The int id is boxed to Integer for the Model call. This method shows no loading
        // indicator.
        mModel.getZhaobiaoDetailForJifen(id)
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
                .subscribe(new ErrorHandleObserver<HttpResult<Integer>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Integer> flagHttpResult) {
                        // Success here means the code is exactly 200. Any other code, like an
                        // error below, sends null under the same type, so the View must read null
                        // as no result.
                        if (flagHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(flagHttpResult.getData(), CODE_getZhaobiaoDetailForJifen);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(null, CODE_getZhaobiaoDetailForJifen);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error is logged after the inherited handling and then reported as
                        // null, the same signal the View gets for a non-200 code.
                        LogUtil.e(e.toString());
                        if (NullUtil.isNotNull(mView)) {
                            mView.success(null, CODE_getZhaobiaoDetailForJifen);
                        }
                    }
                });
    }
    //积分兑换招标详情
    public void duihuanZhaobiaoDetail(int id) {
        mModel.duihuanZhaobiaoDetail(id)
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
                .subscribe(new ErrorHandleObserver<HttpResult<Integer>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Integer> integerHttpResult) {
                        // On a non-200 code the whole HttpResult is sent rather than null, so the
                        // View can read its code or message; only an error yields null. For
                        // CODE_duihuanZhaobiaoDetail the View may therefore see an Integer, an
                        // HttpResult or null.
                        if (integerHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(integerHttpResult.getData(), CODE_duihuanZhaobiaoDetail);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(integerHttpResult, CODE_duihuanZhaobiaoDetail);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e(e.toString());
                        if (NullUtil.isNotNull(mView)) {
                            mView.success(null, CODE_duihuanZhaobiaoDetail);
                        }
                    }
                });
    }
    //收藏招标信息
    public void getZhaotoubiaoShoucang(XunshangjiParam xunshangjiParam) {
        mModel.getZhaotoubiaoShoucang(xunshangjiParam)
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
                    public void onNext(HttpResult<Object> objectHttpResult) {
                        // A 200 code passes getData() as it came from the server. A non-200 code
                        // and an error both send null under CODE_collect, so a null data value on
                        // 200 looks the same to the View as a failure.
                        if (objectHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(objectHttpResult.getData(), CODE_collect);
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

    //取消我的收藏
    public void getZhaotoubiaoUnshoucang(XunshangjiParam xunshangjiParam) {
        mModel.getZhaotoubiaoUnshoucang(xunshangjiParam)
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
                    public void onNext(HttpResult<Object> objectHttpResult) {
                        // Follows the collect flow under CODE_uncollect: the data on code 200, and
                        // null on any other code or on an error.
                        if (objectHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(objectHttpResult.getData(), CODE_uncollect);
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
                        // The error is logged before the View is told, so the log keeps the cause
                        // even though the View only receives null.
                        LogUtil.e(e.toString());
                        if (NullUtil.isNotNull(mView)) {
                            mView.success(null, CODE_uncollect);
                        }
                    }
                });
    }

}
