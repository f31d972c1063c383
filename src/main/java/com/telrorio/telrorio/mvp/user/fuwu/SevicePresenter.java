/*
 * Sends a contact-us form through the Model and reports the outcome to the View. The request is
 * subscribed on the IO scheduler, may be resubscribed through RetryWithDelay after an error, and
 * its result is delivered on the Android main thread. A success code hands the returned data to
 * the View and shows a fixed confirmation, while any other code shows the server's own message.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.ContactUsParam;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SevicePresenter extends BasePresenter<SeviceConstant.Model, SeviceConstant.View> {
    @Inject
    public SevicePresenter(SeviceConstant.Model model, SeviceConstant.View view) {
        super(model, view);
    }
    public void addContactUs(ContactUsParam contactUsParam) {
        // The first subscribeOn keeps the network call on IO. The later subscribeOn(mainThread)
        // only moves the subscribe-time doOnSubscribe action onto the main thread. observeOn then
        // brings onNext back to the main thread.
        mModel.addContactUs(contactUsParam)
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
                        // addContactUs is called before the confirmation message, so the View has
                        // the data before the text appears; a null mView drops both.
                        if (objectHttpResult.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.addContactUs(objectHttpResult.getData());
                                mView.message("提交成功！后续将会有工作人员联系您");
                            }
                        } else {
                            // Any code other than success skips addContactUs and shows the
                            // server-supplied msg instead.
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(objectHttpResult.getMsg());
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
