/*
 * Drives the user-profile requests. Each public method subscribes to one Model Observable, runs it
 * on the io scheduler and delivers results on the main thread. It then either updates the static
 * session fields in MainConfig or calls back the View. getUserInfo and getZiliao write global
 * login, VIP and flag state, while the edit and phone methods only report to the View. Every
 * callback checks mView for null first, because a response can arrive after the view is gone.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.UserUpdateParam;
import com.telrorio.telrorio.param.UserUpdatePhonenumberParam;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * MVP的Presenter层，处理UserUpdateModel与View的业务交互
 */

public class UserUpdatePresenter extends BasePresenter<UserUpdateConstant.Model, UserUpdateConstant.View> {

    /**
     * Request code (17) that tags the person-center result in the view's shared success callback;
     * a view that handles several results by code must match on this constant.
     */
    public static final int code_userInfo = 17;

    /**
     * Set after construction by UserUpdatePresenter_MembersInjector, not by the constructor, so it
     * is still null while the constructor runs.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    @Inject
    public UserUpdatePresenter(UserUpdateConstant.Model model, UserUpdateConstant.View view) {
        super(model, view);
    }


    /**
     * Fetches the current user and rebuilds the global session state from it. A response with a
     * user marks the session logged in; a response without one, or an error, resets it to logged
     * out.
     */
    public void getUserInfo() {

        // The first subscribeOn puts the request on the io scheduler, and observeOn moves onNext
        // and onError to the main thread, so the View and MainConfig are touched there. Failures
        // go through the RetryWithDelay policy first.
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<UserInfoBean>(mCompositeDisposable) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // A response without a user object counts as logged out: the else branch
                        // resets all five session fields, with userId set to -1.
                        if (NullUtil.isNotNull(userInfoBean.getUser())) {
                            // isLogin is set before the view check, so it turns true even when no
                            // view is attached. The profile, userId and VIP flags below are
                            // refreshed only while a view is present.
                            MainConfig.isLogin = true;
                            if (NullUtil.isNotNull(mView)) {
                                MainConfig.userInfoBean = userInfoBean;
                                MainConfig.userId = userInfoBean.getUser().getUserId();
                                // Both VIP flags are cleared before the scan, so a membership
                                // missing from this response does not keep the flag from the
                                // previous call.
                                MainConfig.isChangxiangVip = false;
                                MainConfig.isYuexiangVip = false;

                                // Uses the app's own NullUtil here rather than the base module's;
                                // a null member list leaves both flags false.
                                if (com.telrorio.telrorio.util.NullUtil.isNotNull(userInfoBean.getMember())) {
                                    // Each member entry is checked against both price keys.
                                    // Example: a single entry with key inte_exchange_view_cx gives
                                    // isChangxiangVip true and isYuexiangVip false; a list holding
                                    // both keys sets both flags.
                                    for (int i = 0; i < userInfoBean.getMember().size(); i++) {
                                        UserInfoBean.MemberDTO memberDTO = userInfoBean.getMember().get(i);
                                        if (memberDTO.getPriceKey().equals("inte_exchange_view_cx")) {
                                            MainConfig.isChangxiangVip = true;
                                        }
                                        if (memberDTO.getPriceKey().equals("inte_exchange_view_yx")) {
                                            MainConfig.isYuexiangVip = true;
                                        }
                                    }
                                }


                                // The view is notified only after MainConfig is fully updated, so
                                // its callback can read the new session state.
                                mView.getUserInfoSuccess(userInfoBean);
                            }
                        } else {
                            MainConfig.isLogin = false;
                            MainConfig.userInfoBean = null;
                            MainConfig.isChangxiangVip = false;
                            MainConfig.isYuexiangVip = false;
                            MainConfig.userId = -1;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base observer's error handling, the session is reset exactly
                        // as for a response without a user, so a failed refresh leaves the app
                        // logged out.
                        super.onError(e);
                        MainConfig.isLogin = false;
                        MainConfig.userInfoBean = null;
                        MainConfig.isChangxiangVip = false;
                        MainConfig.isYuexiangVip = false;
                        MainConfig.userId = -1;
                    }
                });
    }

    /**
     * Loads person-center data for userId. There is no result-code check: any response with
     * non-null data is passed on, and null data produces no callback.
     */
    public void getPersonCenter(int userId) {

        mModel.getPersonCenter(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<PersonInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<PersonInfoBean> personInfoBeanHttpResult) {
                        if (NullUtil.isNotNull(personInfoBeanHttpResult.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                                // Uses the generic success callback, tagged with code_userInfo,
                                // because View declares no dedicated method for this result.
                                mView.success(personInfoBeanHttpResult.getData(), code_userInfo);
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
     * Refreshes MainConfig.isZiliaoWanzheng from the server without calling the view; the result
     * is visible only through that static field.
     */
    public void getZiliao() {

        mModel.getZiliao()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Boolean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Boolean> booleanHttpResult) {
                        // Only a literal 200 copies the server's Boolean, and any other code
                        // forces the flag to false. The value is unboxed, so a 200 response must
                        // carry non-null data.
                        if (booleanHttpResult.getCode() == 200) {
                            MainConfig.isZiliaoWanzheng = booleanHttpResult.getData();
                        } else {
                            MainConfig.isZiliaoWanzheng = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request marks the user logged out but leaves isZiliaoWanzheng
                        // at its previous value.
                        MainConfig.isLogin = false;
                    }
                });
    }

    /**
     * Submits profile edits. A 200 result shows a fixed message and then calls userEditSuccess;
     * any other code shows the server's msg.
     */
    public void userEdit(UserUpdateParam param) {

        mModel.userEdit(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> objectHttpResult) {
                        // Compares against the literal 200, while the methods below compare
                        // against MainConfig.RESULT_CODE_SUCCESS, so changing one success check
                        // does not change the other.
                        if (objectHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message("修改成功");
                                mView.userEditSuccess();
                            }
                        } else {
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

    /**
     * Asks the server for a code for phone. On RESULT_CODE_SUCCESS the view gets
     * getPhoneCodeSuccess; otherwise the server's msg is shown.
     */
    public void getPhoneCode(String phone) {

        mModel.getPhoneCode(phone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> objectHttpResult) {
                        if (objectHttpResult.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.getPhoneCodeSuccess();
                            }
                        } else {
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

    /**
     * Submits the phone-number change with the same success/msg split as getPhoneCode, using
     * userEditPhoneNumberSuccess as the success callback.
     */
    public void userEditPhoneNumber(UserUpdatePhonenumberParam param) {

        mModel.userEditPhoneNumber(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> objectHttpResult) {
                        if (objectHttpResult.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.userEditPhoneNumberSuccess();
                            }
                        } else {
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

    /**
     * Sends phone with the int code. RESULT_CODE_SUCCESS calls yanzhengShoujihaoSuccess, any other
     * code shows the server's msg, and MainConfig is left unchanged.
     */
    public void yanzhengShoujihao(String phone, int code) {

        mModel.yanzhengShoujihao(phone, code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> objectHttpResult) {
                        if (objectHttpResult.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.yanzhengShoujihaoSuccess();
                            }
                        } else {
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
