/*
 * Drives the login screen. Each public method subscribes to a LoginConstant.Model call, runs the
 * network work on the io scheduler, delivers the result on the main thread and passes it to
 * LoginConstant.View only while the view is non-null. The mobile, Wx and Wx bind-phone logins
 * share one success path: store the token and a login flag in mShare, notify the view, then call
 * registJPush, which sends the push registration ID through the model. getUserInfo and getIsRead
 * write the static MainConfig.isLogin and MainConfig.MSG_COUNT instead. mShare and mContext are
 * set by field injection after construction, so the constructor cannot use them.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.telrorio.telrorio.bean.LoginMobileBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.config.BaseParam;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.event.MessageEvent;
import com.telrorio.telrorio.param.LoginBindPhoneParam;
import com.telrorio.telrorio.param.WxLoginParam;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.LogUtil;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginConstant.Model, LoginConstant.View> {

	/**
	 * The "default" qualifier picks which SharedPreferences binding is injected; TOKEN and
	 * SP_IS_LOGIN are written here.
	 */
	@Inject
	@Named("default")
	SharedPreferences mShare;

	/**
	 * Used only by registJPush to read the push registration ID.
	 */
	@Inject
	Context mContext;

	/**
	 * Model and view come through the constructor; mShare and mContext are set afterwards in
	 * LoginPresenter_Factory.get.
	 */
	@Inject
	public LoginPresenter(LoginConstant.Model model, LoginConstant.View view) {
		super(model, view);
	}


	/**
	 * loadPhoneCodeSuccess fires only when the response carries non-null data; errors get only
	 * ErrorHandleObserver's handling.
	 */
	public void getPhoneCode(String collectionPhone) {
		// The first subscribeOn(io) applies to the network source. The later
		// subscribeOn(mainThread) makes doOnSubscribe run on the main thread, and
		// observeOn(mainThread) moves onNext, onError and doFinally there as well.
		mModel.getPhoneCode(collectionPhone)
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
						if( NullUtil.isNotNull(result.getData())) {
							if(NullUtil.isNotNull(mView))
								mView.loadPhoneCodeSuccess();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	/**
	 * Success is decided by a non-null token, not by the result code, so any response without a
	 * token shows its message instead.
	 */
	public void LoginMobile(BaseParam param) {
		mModel.loginMobile(param)
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(1, 5))
				.doOnSubscribe(disposable -> {
					// Runs on the main thread because of the outer subscribeOn(mainThread);
					// doFinally pairs it with hideLoading on completion, error or disposal.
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
				.subscribe(new ErrorHandleObserver<LoginMobileBean>(mCompositeDisposable) {
					@Override
					public void onNext(LoginMobileBean result) {
						if( NullUtil.isNotNull(result.getToken())) {
							if(NullUtil.isNotNull(mView)) {
								// The token and the flag are saved only while the view is present,
								// each with its own synchronous commit, and both are stored before
								// loginMobileSuccess runs.
								mShare.edit().putString("TOKEN", result.getToken()).commit();
								mShare.edit().putBoolean("SP_IS_LOGIN", true).commit();
								mView.loginMobileSuccess();
								// Push registration goes out as a separate request, and its
								// outcome does not affect this login.
								registJPush();
							}
						}else{
							if(NullUtil.isNotNull(mView)){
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

	/**
	 * Branches on the result code. Success with a token takes the same storage path as
	 * LoginMobile, the no-phone code passes the returned user ID to loginWxToBindPhone, and any
	 * other code shows the message.
	 */
	public void loginWx(WxLoginParam param) {
		mModel.loginWx(param)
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
				.subscribe(new ErrorHandleObserver<LoginMobileBean>(mCompositeDisposable) {
					@Override
					public void onNext(LoginMobileBean result) {
						if(result.getCode() == MainConfig.RESULT_CODE_SUCCESS ) {//分享登陆成功
							// A success code without a token does nothing: no storage and no view
							// callback.
							if (NullUtil.isNotNull(result.getToken())) {
                                if (NullUtil.isNotNull(mView)) {
                                    mShare.edit().putString("TOKEN", result.getToken()).commit();
                                    mShare.edit().putBoolean("SP_IS_LOGIN", true).commit();
                                    mView.loginMobileSuccess();
									registJPush();
                                }
                            }

						}else if(result.getCode() == MainConfig.RESULT_CODE_NO_PHONE ){//分享登陆，无手机号登陆
							if (NullUtil.isNotNull(mView)) {
								mView.loginWxToBindPhone(result.getUserId());
							}
							
						}else{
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

	/**
	 * The view's loadUserInfoSuccess receives the bean whether or not it holds a user, and null on
	 * error, so the view has to handle both cases.
	 */
	public void getUserInfo() {
		mModel.getUserInfo()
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
				.subscribe(new ErrorHandleObserver<UserInfoBean>(mCompositeDisposable) {
					@Override
					public void onNext(UserInfoBean result) {
						if( NullUtil.isNotNull(result.getUser())) {
							// Only a present user sets isLogin to true; a response without one
							// leaves the flag unchanged.
							MainConfig.isLogin = true;
							if (NullUtil.isNotNull(mView)) {
								mView.loadUserInfoSuccess(result);
							}
						}else{
							if (NullUtil.isNotNull(mView)) {
								mView.loadUserInfoSuccess(result);
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// Any failure, network errors included, resets MainConfig.isLogin to
						// false.
						MainConfig.isLogin = false;
						LogUtil.e("testerlogonError: " + e.toString());
						if (NullUtil.isNotNull(mView)) {
							mView.loadUserInfoSuccess(null);
						}
					}
				});
	}

	/**
	 * Binds a phone for a Wx login; a token in the response runs the same storage and
	 * push-registration path as the other logins.
	 */
	public void loginWxBindPhone(LoginBindPhoneParam param) {
		mModel.loginWxBindPhone(param)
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
				.subscribe(new ErrorHandleObserver<LoginMobileBean>(mCompositeDisposable) {
					@Override
					public void onNext(LoginMobileBean result) {
						if( NullUtil.isNotNull(result.getToken())) {
							if(NullUtil.isNotNull(mView)) {
								mShare.edit().putString("TOKEN", result.getToken()).commit();
								mShare.edit().putBoolean("SP_IS_LOGIN", true).commit();
								mView.loginMobileSuccess();
								registJPush();
							}
						}else{
							if(NullUtil.isNotNull(mView)){
								mView.message(result.getMsg());
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
								// Unlike LoginMobile, a failure here also resets
								// MainConfig.isLogin to false.
								MainConfig.isLogin = false;
					}
				});
	}

	/**
	 * Stores the unread total in the static MainConfig.MSG_COUNT and broadcasts it as a
	 * MessageEvent on the default EventBus.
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
						// The count is reset first, so a non-success code or a missing view leaves
						// it at 0, and no event is posted in those cases.
						MainConfig.MSG_COUNT = 0;
						if(result.getCode() == MainConfig.RESULT_CODE_SUCCESS  ) {
							if (NullUtil.isNotNull(mView)) {
								// Totals of zero or below become 0. For example, getAll() of 3
								// stores and posts 3, while -2 stores and posts 0.
								if(result.getData().getAll() > 0){
									MainConfig.MSG_COUNT = result.getData().getAll();
								}else{
									MainConfig.MSG_COUNT = 0;
								}
								EventBus.getDefault().post(new MessageEvent(MainConfig.MSG_COUNT));
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						MainConfig.MSG_COUNT = 0;
					}
				});
	}

	/**
	 * Reads the registration ID through mContext and sends it via the model; beyond the code
	 * check, the response is ignored.
	 */
	public void registJPush() {
		String registrationID = JPushInterface.getRegistrationID(mContext);
		LogUtil.d("registrationID", registrationID);

		mModel.registJPush(registrationID)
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
						if(result.getCode() == MainConfig.RESULT_CODE_SUCCESS ) {
							// the registration result is not used further
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}
}
