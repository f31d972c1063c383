/*
 * Runs the zhuxiaoZhanghu request on the io scheduler and handles the result on the main thread.
 * On success it clears the login session both in MainConfig and in the injected SharedPreferences,
 * then tells the view. mShare must be injected before zhuxiaoZhanghu runs, because the success
 * path writes to it.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import com.telrorio.telrorio.config.MainConfig;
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
 * MVP的Presenter层，处理ZhuxiaoModel与View的业务交互
 */

public class ZhuxiaoZhanghuPresenter extends BasePresenter<ZhuxiaoConstant.Model, ZhuxiaoConstant.View> {

    @Inject
    @Named("default")
    SharedPreferences mShare;

    @Inject
    public ZhuxiaoZhanghuPresenter(ZhuxiaoConstant.Model model, ZhuxiaoConstant.View view) {
        super(model, view);
    }


    public void zhuxiaoZhanghu() {

        mModel.zhuxiaoZhanghu()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> objectHttpResult) {
                        // Any code other than RESULT_CODE_SUCCESS leaves the session untouched and
                        // only shows the server's msg.
                        if (objectHttpResult.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            // Resets isLogin, loginBean and userId to the same logged-out values
                            // (false, null, -1) that UserUpdatePresenter uses.
                            MainConfig.isLogin = false;
                            MainConfig.loginBean = null;
                            MainConfig.userId = -1;
                            // Each key is written in its own edit and committed synchronously on
                            // the main thread: TOKEN becomes an empty string and SP_IS_LOGIN
                            // becomes false. Both writes finish before the view is notified.
                            mShare.edit().putString("TOKEN", "").commit();
                            mShare.edit().putBoolean("SP_IS_LOGIN", false).commit();
                            // The view is called only after both stores are cleared, so
                            // zhuxiaoZhanghuSuccess already sees the logged-out state; the fixed
                            // message is shown after it.
                            if (NullUtil.isNotNull(mView)) {
                                mView.zhuxiaoZhanghuSuccess();
                                mView.message("账户注销成功");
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
