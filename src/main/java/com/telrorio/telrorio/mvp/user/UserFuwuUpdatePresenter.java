/*
 * Connects UserFuwuUpdateConstant.View to its Model for user-edit and service-list screens. Every
 * public method follows the same chain: build the Model Observable, run it on an IO thread with
 * RetryWithDelay(1, 5), deliver results on the Android main thread, and pass a subscriber built on
 * the shared mCompositeDisposable. Results reach the view only when it is non-null, and edit calls
 * check the server code against MainConfig.RESULT_CODE_SUCCESS. Failures, once retries are
 * exhausted, go to ErrorHandleObserver's own onError handling. The methods keep no state between
 * calls, so they can run in any order or at the same time.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.UserFuwuUpdateParam;
import com.telrorio.telrorio.param.UserUpdateParam;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Gets its model and view through the constructor and mShare through field injection, so mShare is
 * only set after construction.
 */
public class UserFuwuUpdatePresenter extends BasePresenter<UserFuwuUpdateConstant.Model, UserFuwuUpdateConstant.View> {

    /**
     * Filled in by UserFuwuUpdatePresenter_MembersInjector with the binding named "default".
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    /**
     * Dagger calls this through UserFuwuUpdatePresenter_Factory, which then injects mShare.
     */
    @Inject
    public UserFuwuUpdatePresenter(UserFuwuUpdateConstant.Model model, UserFuwuUpdateConstant.View view) {
        super(model, view);
    }

    /**
     * Sends the edited user data and reports the outcome. With two subscribeOn calls, the upstream
     * one closest to the source (io) decides where the network call runs, and the later mainThread
     * one only decides where subscription and doOnSubscribe happen. observeOn then moves onNext
     * and doFinally to the main thread.
     */
    public void userEdit(UserUpdateParam param) {
        mModel.userEdit(param)
                .subscribeOn(Schedulers.io()) // 在 IO 线程进行网络请求
                .retryWhen(new RetryWithDelay(1, 5)) // 遇到错误时，重试次数和等待时间
                .doOnSubscribe(disposable -> {
                    // mView is checked before use because the view may be gone by the time the
                    // request is subscribed.
                    if (NullUtil.isNotNull(mView)) {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {

                    }
                }) // 请求结束
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    // Runs on the main thread because of observeOn.
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        // Only an exact match with RESULT_CODE_SUCCESS counts as success. Any
                        // other code, such as a validation failure, shows the server's msg and
                        // does not call userEditSuccess.
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                // The fixed success message is shown before userEditSuccess, so it
                                // appears even if the callback closes the screen.
                                mView.message("修改成功");
                                mView.userEditSuccess();
                            }
                        } else if (NullUtil.isNotNull(mView)) {
                            mView.message(result.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Leaves network and parse errors, after the retry, to
                        // ErrorHandleObserver's default handling. The view gets no specific
                        // callback.
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the service-type list with the same threading and retry chain as userEdit.
     */
    public void getServiceMoldList() {
        mModel.getServiceMoldList()
                .subscribeOn(Schedulers.io()) // 在 IO 线程进行网络请求
                .retryWhen(new RetryWithDelay(1, 5)) // 遇到错误时，重试次数和等待时间
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {

                    }
                }) // 请求结束
                .subscribe(new ErrorHandleObserver<HttpResult<List<FuwuBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FuwuBean>> result) {
                        // The result code is not checked here: any response with non-null data is
                        // passed on, and a null data payload is silently dropped, so the view
                        // never hears about it.
                        if (NullUtil.isNotNull(result.getData()) && NullUtil.isNotNull(mView)) {
                            mView.loadServiceMoldListSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same as getServiceMoldList, but for the V4 list and the loadServiceMoldListV4Success
     * callback.
     */
    public void getServiceMoldListV4() {
        mModel.getServiceMoldListV4()
                .subscribeOn(Schedulers.io()) // 在 IO 线程进行网络请求
                .retryWhen(new RetryWithDelay(1, 5)) // 遇到错误时，重试次数和等待时间
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {

                    }
                }) // 请求结束
                .subscribe(new ErrorHandleObserver<HttpResult<List<TypeV4Bean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<TypeV4Bean>> result) {
                        // A null data payload is ignored without any message to the view.
                        if (NullUtil.isNotNull(result.getData()) && NullUtil.isNotNull(mView)) {
                            mView.loadServiceMoldListV4Success(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Takes a primitive int, which autoboxes to the Model's Integer parameter, so a null id cannot
     * reach the request.
     */
    public void getPersonCenter(int userId) {
        mModel.getPersonCenter(userId)
                .subscribeOn(Schedulers.io()) // 在 IO 线程进行网络请求
                .retryWhen(new RetryWithDelay(1, 5)) // 遇到错误时，重试次数和等待时间
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {

                    }
                }) // 请求结束
                .subscribe(new ErrorHandleObserver<HttpResult<PersonInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<PersonInfoBean> result) {
                        // Forwards only non-null data, so the view's getPersonCenter callback is
                        // never given null.
                        if (NullUtil.isNotNull(result.getData()) && NullUtil.isNotNull(mView)) {
                            mView.getPersonCenter(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Submits the whole service list in one request.
     */
    public void addService(List<UserFuwuUpdateParam> param) {
        mModel.addService(param)
                .subscribeOn(Schedulers.io()) // 在 IO 线程进行网络请求
                .retryWhen(new RetryWithDelay(1, 5)) // 遇到错误时，重试次数和等待时间
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {

                    }
                }) // 请求结束
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        // On any non-success code the view gets the server's msg, and
                        // addServiceSuccess is not called. On success no message is shown, which
                        // differs from userEdit.
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.addServiceSuccess();
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(result.getMsg());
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
