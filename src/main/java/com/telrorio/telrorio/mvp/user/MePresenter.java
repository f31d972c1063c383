/*
 * Loads the data shown on the user's own page. Each public method asks the model for one request,
 * runs it off the main thread, lets RetryWithDelay decide on resubscribing after an error, and
 * delivers the response on the Android main thread to an ErrorHandleObserver that forwards usable
 * data to the view. Every view call is guarded by a null check of mView, so a response that
 * arrives with no view attached is skipped. The methods build independent chains and can be called
 * in any order. The only shared state they touch is MainConfig: getShenheState reads userId and
 * getPinpaiRenzhengInfo writes pingpaiRenzhenState.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.BannerBean;
import com.telrorio.telrorio.bean.GongzuotaiCountBean;
import com.telrorio.telrorio.bean.JifenInfoBean;
import com.telrorio.telrorio.bean.MsgCountBean;
import com.telrorio.telrorio.bean.PinpaiInfoBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.RenzhengInfoBean;
import com.telrorio.telrorio.bean.ShoucangNumberBean;
import com.telrorio.telrorio.bean.user.GerenMenuBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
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
import javax.inject.Named;

public class MePresenter extends BasePresenter<MeConstant.Model, MeConstant.View> {
    /**
     * Named "default" preferences, assigned by MePresenter_MembersInjector after the constructor
     * returns, so the field is still null while the constructor runs.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    /**
     * Injected constructor that hands the model and view to BasePresenter; the mModel and mView
     * used by every request method below are inherited from there.
     */
    @Inject
    public MePresenter(MeConstant.Model model, MeConstant.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取轮播图
     */
    public void getBanner(int i) {
        // Every request method here follows this chain. The first subscribeOn runs the model's
        // request on the io scheduler, and retryWhen passes each error to RetryWithDelay(1, 5),
        // which decides whether to resubscribe. The second subscribeOn only governs the thread the
        // doOnSubscribe callback runs on. observeOn delivers onNext and onError on the main thread
        // so the view can be touched directly. The argument i reaches the model unchanged.
        mModel.getBanner(i)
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
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<BannerBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<BannerBean>> result) {
                        // The banner list is forwarded whenever data is present, regardless of the
                        // response code; null data produces no view call.
                        if (NullUtil.isNotNull(result.getData()) && NullUtil.isNotNull(mView)) {
                            mView.loadBannerSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to ErrorHandleObserver and the view gets no callback;
                        // every method in this class behaves this way except
                        // getPinpaiRenzhengInfo.
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取个人中心菜单
     */
    public void getGerenMenu() {
        mModel.getGerenMenu()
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
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<GerenMenuBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<GerenMenuBean>> result) {
                        // This check is stricter than most handlers here. The menu is shown only
                        // when the code is literally 200 and data is non-null, so a 200 with null
                        // data, or any other code, produces no callback.
                        if (result.getCode() == 200 && NullUtil.isNotNull(result.getData()) && NullUtil.isNotNull(mView)) {
                            mView.loadGerenMenuSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取个人信息
     */
    public void getPersonCenter(int id) {
        // The id goes to the model unchanged; unlike getShenheState, this method does not read
        // MainConfig.userId.
        mModel.getPersonCenter(id)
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
                })
                .subscribe(new ErrorHandleObserver<HttpResult<PersonInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<PersonInfoBean> result) {
                        // Null data means no loadPersonCenter call, whatever the code.
                        if (NullUtil.isNotNull(result.getData()) && NullUtil.isNotNull(mView)) {
                            mView.loadPersonCenter(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取收藏数量
     */
    public void getCollectSum() {
        // Same chain with no argument; the count object is forwarded exactly as received.
        mModel.getCollectSum()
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
                })
                .subscribe(new ErrorHandleObserver<HttpResult<ShoucangNumberBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<ShoucangNumberBean> result) {
                        // getCollectSumSuccess is called only with non-null data; the response
                        // code is not checked.
                        if (NullUtil.isNotNull(result.getData()) && NullUtil.isNotNull(mView)) {
                            mView.getCollectSumSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取积分
     */
    public void getIntegral() {
        mModel.getIntegral()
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
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Integer>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Integer> result) {
                        // Unlike the other handlers, a response with null data is not dropped. For
                        // example, null data gives getIntegralSuccess(0) and data 12 gives
                        // getIntegralSuccess(12), so an attached view always receives a number
                        // once a response arrives.
                        if (NullUtil.isNotNull(result.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.getIntegralSuccess(result.getData());
                            }
                        } else if (NullUtil.isNotNull(mView)) {
                            mView.getIntegralSuccess(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取积分说明信息
     */
    public void getIntegralInfo() {
        // Forwards the JifenInfoBean only when data is non-null, with no check on the code.
        mModel.getIntegralInfo()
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
                })
                .subscribe(new ErrorHandleObserver<HttpResult<JifenInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<JifenInfoBean> result) {
                        if (NullUtil.isNotNull(result.getData()) && NullUtil.isNotNull(mView)) {
                            mView.getIntegralInfoSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取收藏
     */
    public void getCollect() {
        // The model returns an HttpResultRow here, so the observer's type differs from the
        // HttpResult used by the other methods.
        mModel.getCollect()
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
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<Object> result) {
                        // This response type carries a row list instead of data, so the null check
                        // is on getRows, and the rows are passed on untouched.
                        if (NullUtil.isNotNull(result.getRows()) && NullUtil.isNotNull(mView)) {
                            mView.getCollectSuccess(result.getRows());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 站内信未读消息
     */
    public void getIsRead() {
        // Result type matches MessageConstant's getIsRead; the ReadMsgBean is forwarded only when
        // data is non-null.
        mModel.getIsRead()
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
                })
                .subscribe(new ErrorHandleObserver<HttpResult<ReadMsgBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<ReadMsgBean> result) {
                        if (NullUtil.isNotNull(result.getData()) && NullUtil.isNotNull(mView)) {
                            mView.getIsReadSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Requests the message counts and forwards them when data is non-null, with the same chain and
     * error handling as the methods above.
     */
    public void getMsgSum() {
        mModel.getMsgSum()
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
                })
                .subscribe(new ErrorHandleObserver<HttpResult<MsgCountBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<MsgCountBean> result) {
                        if (NullUtil.isNotNull(result.getData()) && NullUtil.isNotNull(mView)) {
                            mView.getMsgSumSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends MainConfig.userId as it stands at call time, together with authType. The observer
     * captures authType and hands it back, so the view can tell which of several concurrent checks
     * answered.
     */
    public void getShenheState(Integer authType) {
        mModel.getShenheState(MainConfig.userId, authType)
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
                })
                .subscribe(new ErrorHandleObserver<HttpResult<RenzhengInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<RenzhengInfoBean> result) {
                        // Success is judged by RESULT_CODE_SUCCESS alone, so getShenheStateSuccess
                        // can receive null data and has to handle it; any other code produces no
                        // callback.
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS && NullUtil.isNotNull(mView)) {
                            mView.getShenheStateSuccess(result.getData(), authType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends the qiandao request; the response is reported to the view in two separate steps below.
     */
    public void qiandao() {
        mModel.qiandao()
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
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        // qiandaoSuccess runs only on RESULT_CODE_SUCCESS, but the response
                        // message is shown for every response. A success code triggers both calls;
                        // any other code triggers only message, so failure text still reaches the
                        // user.
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS && NullUtil.isNotNull(mView)) {
                            mView.qiandaoSuccess();
                        }
                        if (NullUtil.isNotNull(mView)) {
                            mView.message(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Handled exactly like qiandao: on RESULT_CODE_SUCCESS the view gets qiandaoSuccess, and the
     * response message is shown in every case.
     */
    public void fenxiang() {
        mModel.fenxiang()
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
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS && NullUtil.isNotNull(mView)) {
                            mView.qiandaoSuccess();
                        }
                        if (NullUtil.isNotNull(mView)) {
                            mView.message(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取品牌方认证信息
     *
     * @param isStartActivity 请求失败时是否打开品牌方认证页面
     */
    public void getPinpaiRenzhengInfo(int companyId, boolean isStartActivity) {
        // On success this updates the static MainConfig.pingpaiRenzhenState instead of calling the
        // view, so the result is visible to any code reading that field. companyId reaches the
        // model unchanged.
        mModel.getPinpaiRenzhengInfo(companyId)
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
                })
                .subscribe(new ErrorHandleObserver<HttpResult<PinpaiInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<PinpaiInfoBean> result) {
                        // The state changes only when the code is RESULT_CODE_SUCCESS and a view
                        // is attached. Present data stores its status and null data stores -1. Any
                        // other code, or a null mView, leaves the previous value in place.
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS && NullUtil.isNotNull(mView)) {
                            if (NullUtil.isNotNull(result.getData())) {
                                MainConfig.pingpaiRenzhenState = result.getData().getStatus();
                            } else {
                                MainConfig.pingpaiRenzhenState = -1;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure resets the state only when isStartActivity is true. In that
                        // case the state becomes -1 and, if a view is attached, startPinpai is
                        // called. With false, the previous state is kept and only
                        // ErrorHandleObserver's own handling runs.
                        super.onError(e);
                        if (isStartActivity) {
                            MainConfig.pingpaiRenzhenState = -1;
                            if (NullUtil.isNotNull(mView)) {
                                mView.startPinpai();
                            }
                        }
                    }
                });
    }

    /**
     * Sends the request for id; the handler below makes no view call on either branch, so callers
     * get no result back.
     */
    public void getGuanggaoClick(String id) {
        mModel.getGuanggaoClick(id)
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
                })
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
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Takes the user id as an argument instead of reading MainConfig.userId as getShenheState
     * does.
     */
    public void getGongzuotaiCount(int userId) {
        mModel.getGongzuotaiCount(userId)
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
                })
                .subscribe(new ErrorHandleObserver<HttpResult<GongzuotaiCountBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<GongzuotaiCountBean> result) {
                        // Counts are forwarded only with non-null data; the response code is not
                        // checked.
                        if (NullUtil.isNotNull(result.getData()) && NullUtil.isNotNull(mView)) {
                            mView.loadGongzuotaiCountSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
