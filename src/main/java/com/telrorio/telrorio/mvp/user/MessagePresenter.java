/*
 * Loads three kinds of message lists (system, market and integral) one page at a time, fetches a
 * read-status record, and deletes single messages, passing each server answer to the view. Every
 * method follows the same pattern. It takes an Observable from the model, subscribes on the IO
 * scheduler, handles results on the Android main thread, and calls the view only while mView is
 * non-null. List results reach the view only with code 200, and a null rows field becomes an empty
 * list. Failures go to ErrorHandleObserver's onError.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.JifenMessageBean;
import com.telrorio.telrorio.bean.JishiMessageBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.SystemMessageBean;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * <pre>
 *   desc   : 消息说明
 * </pre>
 */

public class MessagePresenter extends BasePresenter<MessageConstant.Model, MessageConstant.View> {


    /**
     * Receives the model and view by injection and passes both to BasePresenter. The request
     * methods reach them through the inherited mModel and mView fields. Each view call first
     * checks mView for null, so a response that arrives after the view has been cleared is
     * dropped.
     */
    @Inject
    public MessagePresenter(MessageConstant.Model model, MessageConstant.View rootView) {
        super(model, rootView);
    }

    /**
     * Requests one page of system messages; pageIndex goes to the model unchanged.
     */
    public void getMsgSystemList(int pageIndex) {
        // The order of scheduler calls matters. The first subscribeOn moves the network
        // subscription onto the IO pool. The later subscribeOn(mainThread) makes the doOnSubscribe
        // hook run on the main thread. observeOn then sends onNext, onError and doFinally to the
        // main thread, so every view call happens there.
        mModel.getMsgSystemList(pageIndex)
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<SystemMessageBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<SystemMessageBean>> result) {
                        // Only a non-null result with code 200 reaches the view. Any other code is
                        // dropped with no view call and no message, unlike deleteMsg, which shows
                        // the server's message.
                        if (NullUtil.isNotNull(result) && result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                // A null rows field is replaced by an empty list, so the view
                                // always receives a non-null list and handles "no rows" the same
                                // way as an empty page.
                                if (NullUtil.isNotNull(result.getRows())) {
                                    mView.getMsgSystemListSuccess(result.getRows());
                                } else {
                                    mView.getMsgSystemListSuccess(new ArrayList<>());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, including the one left after retryWhen stops resubscribing, go
                        // only to ErrorHandleObserver's default handling. The view gets no list
                        // callback on failure.
                        super.onError(e);
                    }
                });
    }


    /**
     * Same flow as getMsgSystemList for the market list. The rows are JishiMessageBean and go to
     * getMsgMarketListSuccess.
     */
    public void getMsgMarketList(int pageIndex) {
        mModel.getMsgMarketList(pageIndex)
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<JishiMessageBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<JishiMessageBean>> result) {
                        if (NullUtil.isNotNull(result) && result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                if (NullUtil.isNotNull(result.getRows())) {
                                    mView.getMsgMarketListSuccess(result.getRows());
                                } else {
                                    mView.getMsgMarketListSuccess(new ArrayList<>());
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
     * Same flow for the integral list. The rows are JifenMessageBean and go to
     * getMsgIntegrelListSuccess.
     */
    public void getMsgIntegrelList(int pageIndex) {
        mModel.getMsgIntegrelList(pageIndex)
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<JifenMessageBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<JifenMessageBean>> result) {
                        // Same gate as the other lists: code 200 and a non-null result, or nothing
                        // reaches the view.
                        if (NullUtil.isNotNull(result) && result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                if (NullUtil.isNotNull(result.getRows())) {
                                    mView.getMsgIntegrelListSuccess(result.getRows());
                                } else {
                                    mView.getMsgIntegrelListSuccess(new ArrayList<>());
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
     * Reads from the model's getMsgSystemListOne source but reports through
     * getMsgSystemListSuccess, the same callback as getMsgSystemList. The view therefore cannot
     * tell which of the two requests produced a given list.
     */
    public void getMsgSystemListOne(int pageIndex) {
        mModel.getMsgSystemListOne(pageIndex)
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<SystemMessageBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<SystemMessageBean>> result) {
                        if (NullUtil.isNotNull(result) && result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                if (NullUtil.isNotNull(result.getRows())) {
                                    mView.getMsgSystemListSuccess(result.getRows());
                                } else {
                                    mView.getMsgSystemListSuccess(new ArrayList<>());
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
     * Market counterpart of getMsgSystemListOne. It makes a different model call but uses the same
     * getMsgMarketListSuccess callback as getMsgMarketList.
     */
    public void getMsgMarketListOne(int pageIndex) {
        mModel.getMsgMarketListOne(pageIndex)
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<JishiMessageBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<JishiMessageBean>> result) {
                        if (NullUtil.isNotNull(result) && result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                if (NullUtil.isNotNull(result.getRows())) {
                                    mView.getMsgMarketListSuccess(result.getRows());
                                } else {
                                    mView.getMsgMarketListSuccess(new ArrayList<>());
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
     * Integral counterpart. It calls the model's getMsgIntegrelListOne and reports through
     * getMsgIntegrelListSuccess, the callback it shares with getMsgIntegrelList.
     */
    public void getMsgIntegrelListOne(int pageIndex) {
        mModel.getMsgIntegrelListOne(pageIndex)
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<JifenMessageBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<JifenMessageBean>> result) {
                        if (NullUtil.isNotNull(result) && result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                if (NullUtil.isNotNull(result.getRows())) {
                                    mView.getMsgIntegrelListSuccess(result.getRows());
                                } else {
                                    mView.getMsgIntegrelListSuccess(new ArrayList<>());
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
     * Fetches a single ReadMsgBean and hands it to the view's getIsReadSuccess; it takes no
     * arguments.
     */
    public void getIsRead() {
        mModel.getIsRead()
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
                .subscribe(new ErrorHandleObserver<HttpResult<ReadMsgBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<ReadMsgBean> result) {
                        // Unlike the list calls, no response code is checked here. Any result
                        // carrying non-null data is forwarded, and a null data field produces no
                        // callback.
                        if (NullUtil.isNotNull(result.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.getIsReadSuccess(result.getData());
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
     * Deletes the message identified by type and id on the server. postion is not sent; it is only
     * handed back to the view on success, so the view learns which entry the deletion was for.
     */
    public void deleteMsg(int type, int id, int postion) {
        mModel.deleteMsg(type, id)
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
                    public void onNext(HttpResult<Object> result) {
                        // Code 200 counts as success. Any other code passes result.getMsg() to the
                        // view's message callback instead of reporting a deletion.
                        if (result.getCode() == 200) {

                            if (NullUtil.isNotNull(mView)) {
                                mView.deleteMsg(postion);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failure the base observer handles the error and deleteMsg(postion)
                        // is never called, so the view gets no deletion callback.
                        super.onError(e);
                    }
                });
    }


}
