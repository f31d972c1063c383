/*
 * Drives the demand-detail screen: each public method starts one network request through mModel
 * and routes the reply to a callback on mView. Every chain follows the same pattern. The request
 * subscribes on an io thread, retries through RetryWithDelay(1, 5), and delivers results on the
 * Android main thread, and mView is null-checked before each callback. Most handlers treat a code
 * of 200 as success and otherwise pass getMsg() to mView.message. The service-type request also
 * rewrites the shared MainConfig.FUWU_LIST, and the phone request can open JifenActivity from a
 * Context the caller supplies.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.CommentBean;
import com.telrorio.telrorio.bean.CommentCountBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.JishiDetailBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.CommentPageParam;
import com.telrorio.telrorio.param.CommentParam;
import com.telrorio.telrorio.param.FabuParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.GongyingshangParam;
import com.telrorio.telrorio.param.ShoucangParam;
import com.telrorio.telrorio.ui.user.JifenActivity;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * mModel, mView and mCompositeDisposable used throughout come from BasePresenter. Each request
 * hands mCompositeDisposable to its ErrorHandleObserver, and that observer's base class decides
 * what happens on error.
 */
public class XuqiuDetailPresenter extends BasePresenter<XuqiuDetailConstant.Model, XuqiuDetailConstant.View> {

    /**
     * Filled by field injection with the SharedPreferences bound under the name "default". The
     * factory sets it only after the constructor has returned, so it is still null while the
     * constructor runs.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;


    /**
     * Instances are built by XuqiuDetailPresenter_Factory, which calls this constructor and then
     * injects mShare.
     */
    @Inject
    public XuqiuDetailPresenter(XuqiuDetailConstant.Model model, XuqiuDetailConstant.View view) {
        super(model, view);
    }

    /**
     * Loads one detail record for the given id and hands it to loadDemandInfoSuccess. The response
     * code is not checked, only whether getData() is non-null, so a reply without data produces no
     * callback and no message.
     */
    public void getDemandInfo(Integer yuangongId) {
        // The first subscribeOn puts the upstream request on an io thread. The later
        // subscribeOn(mainThread) only decides where the doOnSubscribe hook runs, and observeOn
        // moves onNext and doFinally onto the main thread so the view can be touched. Here both
        // hooks only evaluate the null check and change nothing on screen, so this load runs
        // without the loading indicator that uploadFile and publishDemand show.
        mModel.getDemandInfo(yuangongId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<JishiDetailBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<JishiDetailBean> dataDTOHttpResult) {
                        if (NullUtil.isNotNull(dataDTOHttpResult.getData())) {
                            // The screen may have gone away while the request was in flight, so
                            // mView is checked again right before use rather than once at
                            // subscription.
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadDemandInfoSuccess(dataDTOHttpResult.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to ErrorHandleObserver, so a failed request makes no view
                        // callback of its own here. The same holds for every onError override in
                        // this class.
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the list of service types, drops entries named "工程人才", and publishes the filtered
     * list both to the view and to the static MainConfig.FUWU_LIST.
     */
    public void getServiceMoldList() {
        //getServiceMoldList
        mModel.getServiceMoldList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<List<FuwuBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FuwuBean>> dataDTOHttpResult) {
                        if (NullUtil.isNotNull(dataDTOHttpResult.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                                // Builds a new list instead of editing the reply in place. For
                                // example, a reply of three types where the second has the service
                                // name "工程人才" yields a two-entry list holding the first and third,
                                // in their original order.
                                List<FuwuBean> fuwuBeans = new ArrayList<>();
                                for (int i = 0; i < dataDTOHttpResult.getData().size(); i++) {
                                    // The test is an exact equals on getServiceName(), so a name
                                    // that differs only by spacing or case is kept.
                                    if (!dataDTOHttpResult.getData().get(i).getServiceName().equals("工程人才")){
                                        fuwuBeans.add(dataDTOHttpResult.getData().get(i));
                                    }
                                }
                                // FUWU_LIST is static state shared beyond this presenter. Clearing
                                // it before addAll replaces the old contents instead of appending,
                                // so repeated calls never pile up duplicates. It is refreshed only
                                // while mView is non-null, because this block sits inside the view
                                // check.
                                MainConfig.FUWU_LIST.clear();
                                MainConfig.FUWU_LIST.addAll(fuwuBeans);
                                mView.loadServiceMoldListSuccess(fuwuBeans);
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
     * Uploads all given files in one request and passes the server's FileInfoDTO list to
     * uploadFileSuccess. A non-200 code shows the server message instead.
     */
    public void uploadFile(List<File> imageList) {
        mModel.uploadFile(imageList)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> {
                    // Because a subscribeOn(mainThread) follows this hook, showLoading runs on the
                    // main thread even though the request itself subscribes on io.
                    if (NullUtil.isNotNull(mView)) {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, after an error, or on disposal, so the
                    // loading indicator is hidden on every exit path, including the retry path
                    // once it gives up.
                    if (NullUtil.isNotNull(mView)) {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<FileInfoDTO>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FileInfoDTO>> dataDTOHttpResult) {
                        // Success is judged by the code field alone, and getData() is forwarded as
                        // it is, even when null.
                        if (dataDTOHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.uploadFileSuccess(dataDTOHttpResult.getData());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(dataDTOHttpResult.getMsg());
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
     * Submits the demand form with the same show/hide loading hooks as uploadFile. It passes the
     * whole HttpResult<Integer> to publishDemandSuccess, so the view reads the returned value and
     * message from it itself.
     */
    public void publishDemand(FabuParam param) {
        //publishDemand
        mModel.publishDemand(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Integer>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Integer> dataDTOHttpResult) {
                        if (dataDTOHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.publishDemandSuccess(dataDTOHttpResult);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(dataDTOHttpResult.getMsg());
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
     * The reply is row-style: HttpResultRow carries its items in getRows() rather than getData(),
     * and this handler never consults the code field.
     */
    public void getBaomingList(GongyingshangParam param) {
        mModel.getBaomingList(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<GongyingshangBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<GongyingshangBean>> dataDTOHttpResult) {
                        if (NullUtil.isNotNull(dataDTOHttpResult.getRows())) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadBaomingListSuccess(dataDTOHttpResult.getRows());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadBaomingListNodata();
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
     * Adds the demand as a favourite. Only a 200 code calls shoucangXuqiuSuccess with the full
     * result. Any other code gets neither a callback nor a message, unlike addComment and the
     * comment loaders.
     */
    public void shoucangXuqiu(ShoucangParam shoucangParam) {
        //shoucangXuqiu
        mModel.shoucangXuqiu(shoucangParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> dataDTOHttpResult) {
                        if (dataDTOHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.shoucangXuqiuSuccess(dataDTOHttpResult);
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
     * Counterpart of shoucangXuqiu. It takes the same ShoucangParam, uses the same success-only
     * handling, and reports through shoucangXuqiuCannelSuccess.
     */
    public void shoucangXuqiuCannel(ShoucangParam shoucangParam) {
        //shoucangXuqiuCannel
        mModel.shoucangXuqiuCannel(shoucangParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> dataDTOHttpResult) {
                        if (dataDTOHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.shoucangXuqiuCannelSuccess(dataDTOHttpResult);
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
     * Posts a comment and only tells the view that it succeeded. No data from the reply is
     * forwarded, so a refreshed list or count must come from a separate call such as
     * getCommentList or getCommentCount.
     */
    public void addComment(CommentParam commentParam) {
        //addComment
        mModel.addComment(commentParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> dataDTOHttpResult) {
                        if (dataDTOHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.addCommentSuccess();
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(dataDTOHttpResult.getMsg());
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
     * Requests comment totals for one demand and splits the CommentCountBean into its getAll() and
     * getPar() values for getCommentCountSuccess.
     */
    public void getCommentCount(Integer demandsId) {
        //getCommentCount
        mModel.getCommentCount(demandsId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<CommentCountBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<CommentCountBean> dataDTOHttpResult) {
                        if (dataDTOHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                // Precondition: a 200 reply carries a non-null CommentCountBean,
                                // because both getters are called on getData() directly, with no
                                // check.
                                mView.getCommentCountSuccess(dataDTOHttpResult.getData().getAll(), dataDTOHttpResult.getData().getPar());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(dataDTOHttpResult.getMsg());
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
     * Loads the comment list shown on the page itself. getCommentPopupList issues the same model
     * call but reports through a different view callback.
     */
    public void getCommentList(Integer demandsId) {
        //getCommentList
        mModel.getCommentList(demandsId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<List<CommentBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<CommentBean>> dataDTOHttpResult) {
                        if (dataDTOHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.getCommentListSuccess(dataDTOHttpResult.getData());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(dataDTOHttpResult.getMsg());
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
     * Sends the same request as getCommentList. isShow is never sent to the server: the observer
     * captures it and hands it back unchanged to getPopupCommentListSuccess with the data.
     */
    public void getCommentPopupList(Integer demandsId, boolean isShow) {
        //getCommentList
        mModel.getCommentList(demandsId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<List<CommentBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<CommentBean>> dataDTOHttpResult) {
                        if (dataDTOHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.getPopupCommentListSuccess(dataDTOHttpResult.getData(), isShow);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(dataDTOHttpResult.getMsg());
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
     * Deletes the comment with the given id. Success carries no data to the view, and a non-200
     * code shows the server message.
     */
    public void deleteComment(Integer id) {
        //deleteComment
        mModel.deleteComment(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> dataDTOHttpResult) {
                        if (dataDTOHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.deleteCommentSuccess();
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(dataDTOHttpResult.getMsg());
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
     * Loads second-level comments as described by commentPageParam. commentBean is not sent; it is
     * captured by the observer and returned with the results, so the callback can match them to
     * the comment the caller passed in.
     */
    public void getCommentTwoList(CommentPageParam commentPageParam, CommentBean commentBean) {
        //getCommentTwoList
        mModel.getCommentTwoList(commentPageParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<List<CommentBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<CommentBean>> dataDTOHttpResult) {
                        if (dataDTOHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.getCommentTwoListSuccess(dataDTOHttpResult.getData(), commentBean);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(dataDTOHttpResult.getMsg());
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
     * Requests the phone for one demand. On success the view callback takes no arguments, so
     * nothing from this reply's data reaches the view. On failure the message is shown first, and
     * then the points screen may be opened with the caller's context.
     */
    public void getXuqiuPhone(Integer demandsId, Context context) {
        //getXuqiuPhone
        mModel.getXuqiuPhone(demandsId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> dataDTOHttpResult) {
                        if (dataDTOHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.getXuqiuPhone();
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(dataDTOHttpResult.getMsg());
                                // The redirect is a substring match on the server's message text,
                                // so it fires only when the reply contains "积分不足". The context is
                                // captured by the observer and used only on this branch.
                                if (dataDTOHttpResult.getMsg().contains("积分不足")){
                                    context.startActivity(new Intent(context, JifenActivity.class));
                                }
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
     * Fetches a value whose data is typed only as Object and forwards it to the view when it
     * arrives as a String.
     */
    public void getXuqiuPhoneJifenNumber() {
        //getXuqiuPhoneJifenNumber
        mModel.getXuqiuPhoneJifenNumber()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                //发生错误后重试的次数,和重试间隔时间
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                //在主线程调用后面的代码
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> dataDTOHttpResult) {
                        if (dataDTOHttpResult.getCode() == 200) {
                            // The instanceof test guards the cast. Data that arrives as a number,
                            // some other object, or null gets no callback and no message, even
                            // with a 200 code, while a String such as "10" is passed on as it is.
                            if (NullUtil.isNotNull(mView) && dataDTOHttpResult.getData() instanceof String) {
                                mView.getXuqiuPhoneJifenNumber((String) dataDTOHttpResult.getData());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(dataDTOHttpResult.getMsg());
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
