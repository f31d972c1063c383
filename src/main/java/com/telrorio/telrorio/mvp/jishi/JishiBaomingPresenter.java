/*
 * Runs the JishiBaoming flow against its view. uploadFile posts the chosen files and shows a
 * loading indicator for the life of the call. putBaoming submits the form and opens JifenActivity
 * when the failure message contains a specific text. Both run the request on the io scheduler,
 * observe on the main thread and guard every view call with a null check on mView. Both treat only
 * code 200 as success and otherwise pass the server's msg to view.message.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.telrorio.telrorio.param.BaomingParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.ui.user.JifenActivity;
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
import javax.inject.Named;

public class JishiBaomingPresenter extends BasePresenter<JishiBaomingConstant.Model, JishiBaomingConstant.View> {

    /**
     * Set by field injection after the constructor has run (see
     * JishiBaomingPresenter_Factory.get).
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    @Inject
    public JishiBaomingPresenter(JishiBaomingConstant.Model model, JishiBaomingConstant.View rootView) {
        super(model, rootView);
    }

    public void uploadFile(List<File> files) {
        mModel.uploadFile(files)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView))
                        ((JishiBaomingConstant.View) mView).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView))
                        ((JishiBaomingConstant.View) mView).hideLoading();
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<FileInfoDTO>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FileInfoDTO>> result) {
                        // Any other code still counts as a delivered response: the server's msg
                        // goes to view.message and uploadFileSuccess is not called.
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                ((JishiBaomingConstant.View) mView).uploadFileSuccess(result.getData());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                ((JishiBaomingConstant.View) mView).message(result.getMsg());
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
     * mContext is used only to launch JifenActivity on the failure path and is not stored.
     */
    public void putBaoming(BaomingParam baomingParam, Context mContext) {
        mModel.putBaoming(baomingParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        // Success needs both a non-null result and code 200. putBaomingSuccess is
                        // handed the whole HttpResult rather than its data.
                        if (NullUtil.isNotNull(result) && result.getCode() == 200){
                            if (NullUtil.isNotNull(mView)){
                                ((JishiBaomingConstant.View) mView).putBaomingSuccess(result);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)){
                                ((JishiBaomingConstant.View) mView).message(result.getMsg());
                                // Not enough points: open the points page
                                if (NullUtil.isNotNull(result.getMsg()) && result.getMsg().contains("积分不足")){
                                    mContext.startActivity(new Intent(mContext, JifenActivity.class));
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
}
