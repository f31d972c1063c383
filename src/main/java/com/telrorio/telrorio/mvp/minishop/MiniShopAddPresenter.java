/*
 * Drives the add/edit goods screen. Each public method subscribes to one model request, runs the
 * network source on the io scheduler and delivers results on the Android main thread. It registers
 * the subscription in the shared mCompositeDisposable through ErrorHandleObserver. Each response
 * is judged by its code: 200 is success, and anything else has its message shown through the view.
 * Every use of mView is guarded by a null check, so nothing reaches the view while mView is null.
 * Errors that outlast retrying go to ErrorHandleObserver's own onError handling.
 */
package com.telrorio.telrorio.mvp.minishop;

import com.telrorio.telrorio.bean.minishop.MiniShopFabuParam;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsDetailBean;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class MiniShopAddPresenter extends BasePresenter<MiniShopAddConstant.Model, MiniShopAddConstant.View> {

    @Inject
    public MiniShopAddPresenter(MiniShopAddConstant.Model model, MiniShopAddConstant.View rootView) {
        super(model, rootView);
    }

    /**
     * type is never sent to the server; it is only handed back to mView.uploadFile with the
     * result.
     */
    public void uploadFile(final List<File> list, int type) {
        // The first subscribeOn puts the request on the io scheduler. The later
        // subscribeOn(mainThread) only governs where doOnSubscribe runs, so showLoading touches
        // the view on the main thread.
        mModel.uploadFile(list)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))// 如果出现错误进行重订阅
                .doOnSubscribe(disposable -> {
                    // Because doOnSubscribe sits below retryWhen, the loading indicator is shown
                    // once even when RetryWithDelay resubscribes and the files are sent again.
                    if (NullUtil.isNotNull(mView)) {
                        mView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())// 指定主线程
                .observeOn(AndroidSchedulers.mainThread())// 指定主线程
                .doFinally(() -> {
                    // doFinally runs on completion, final error or disposal, so hideLoading pairs
                    // with showLoading whatever the outcome.
                    if (NullUtil.isNotNull(mView)) {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<FileInfoDTO>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FileInfoDTO>> model) {
                        // Only code 200 counts as success; a response that arrives but carries
                        // another code goes to the else branch.
                        if (model.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                // The FileInfoDTO list is passed as Object, and type is echoed
                                // unchanged so the view gets both together.
                                mView.uploadFile(model.getData(), type);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(model.getMsg());
                                // Empties the caller's own list object on a rejected upload, and
                                // only when the view is present; the caller sees the change
                                // because it holds the same list.
                                list.clear();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegates entirely to ErrorHandleObserver; no view callback is made
                        // here.
                        super.onError(e);
                    }
                });
    }

    /**
     * Publishes a new goods item. On code 200 it shows a fixed success message and then calls
     * success(); otherwise it shows the server's message. No loading indicator is shown for this
     * request.
     */
    public void fabu(MiniShopFabuParam param) {
        mModel.fabu(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))// 如果出现错误进行重订阅
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())// 指定主线程
                .observeOn(AndroidSchedulers.mainThread())// 指定主线程
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> model) {
                        if (NullUtil.isNotNull(mView)) {
                            // The message is sent before success(), so the view has it before it
                            // reacts to success.
                            if (model.getCode() == 200) {
                                mView.message("发布成功");
                                mView.success();
                            }else {
                                mView.message(model.getMsg());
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
     * Same flow as fabu, but it calls the model's edit request and shows its own fixed message on
     * code 200.
     */
    public void edit(MiniShopFabuParam param) {
        mModel.edit(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))// 如果出现错误进行重订阅
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())// 指定主线程
                .observeOn(AndroidSchedulers.mainThread())// 指定主线程
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> model) {
                        if (NullUtil.isNotNull(mView)) {
                            if (model.getCode() == 200) {
                                mView.message("编辑成功");
                                mView.success();
                            }else {
                                mView.message(model.getMsg());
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
     * Loads an existing item's detail and hands it to the view's setData on code 200. No loading
     * indicator is shown, and failures show the server's message.
     */
    public void getGoodsDetail(Integer id) {
        mModel.getGoodsDetail(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))// 如果出现错误进行重订阅
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())// 指定主线程
                .observeOn(AndroidSchedulers.mainThread())// 指定主线程
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<MiniShopGoodsDetailBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<MiniShopGoodsDetailBean> model) {
                        if (NullUtil.isNotNull(mView)) {
                            if (model.getCode() == 200) {
                                // The bean is passed as is, so a 200 response with no data still
                                // reaches setData with whatever getData returns.
                                mView.setData(model.getData());
                            }else {
                                mView.message(model.getMsg());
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
