/*
 * Sends each request of a points and membership screen through the injected model and reports the
 * outcome to the view. Every public method uses the same pipeline. The model's observable is
 * subscribed on an io thread and retried with RetryWithDelay, except in paySuccessRefreshOrder.
 * Results are then moved to the main thread and handled by an ErrorHandleObserver, which checks
 * the result code and whether the view is still attached before calling it. Some handlers also
 * write app-wide state in MainConfig (cached user, login flag, user id, two VIP flags), and
 * jifenDuihuan can start addContactUs on its own.
 */
package com.telrorio.telrorio.mvp.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;

import com.telrorio.telrorio.bean.JifenDuihuanBean;
import com.telrorio.telrorio.bean.JifenInfoBean;
import com.telrorio.telrorio.bean.JifenMessageBean;
import com.telrorio.telrorio.bean.JifenPayInfoBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.WeiXinPayInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.ContactUsParam;
import com.telrorio.telrorio.ui.service.PinpaiRenzhengInfoActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengResultActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import static com.quaranex.basemodule.util.NullUtil.isNotNull;

/**
 * mModel, mView and mCompositeDisposable come from BasePresenter. mView is checked with isNotNull
 * before each use because a response can arrive when no view is attached.
 */
public class JifenPresenter extends BasePresenter<JifenConstant.Model, JifenConstant.View> {
    /**
     * These codes are passed as the second argument of mView.success, a callback shared by several
     * requests, so the view can tell which request finished. Each value must stay distinct from
     * the others.
     */
    public final static int CODE_getJifenDuihuanList = 137;//获取积分兑换列表
    public final static int CODE_jifenDuihuan = 144;//积分兑换
    public final static int CODE_getUserInfo = 145;//获取用户信息
    /**
     * JifenPresenter_Factory builds the presenter through this constructor and injects mShare only
     * afterwards.
     */
    @Inject
    public JifenPresenter(JifenConstant.Model model, JifenConstant.View rootView) {
        super(model, rootView);
    }

    /**
     * Set by field injection after the constructor returns (see JifenPresenter_Factory.get), so it
     * is still null while the constructor runs.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;


    /**
     * 获取积分详情
     */
    public void getIntegralInfo() {
        // The first subscribeOn(io) decides where the model request runs. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe callback onto the main thread,
        // which matters in the methods that call showLoading there. Here that callback and
        // doFinally are empty view checks.
        mModel.getIntegralInfo().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<JifenInfoBean>>(mCompositeDisposable) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(HttpResult<JifenInfoBean> result) {
                // Both the data and the view must be present. If the view is gone, the cached
                // integral below is not updated either.
                if (isNotNull(result.getData()) && isNotNull(mView)) {
                    mView.getIntegralInfoSuccess(result.getData());
                    // Copies the remaining integral into the cached user after the view has been
                    // notified. This needs MainConfig.userInfoBean and its user to be loaded
                    // already, for example by getUserInfo.
                    MainConfig.userInfoBean.getUser().setIntegral(result.getData().getResidueIntegral());

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 获取积分购买列表
     */
    public void getIntegralPriceData() {
        // Same pipeline as getIntegralInfo. A failed request is retried as RetryWithDelay allows
        // before onError is reached.
        mModel.getIntegralPriceData().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<List<JifenPayInfoBean>>>(mCompositeDisposable) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(HttpResult<List<JifenPayInfoBean>> result) {
                // Missing data is replaced by an empty ArrayList. The view therefore always gets a
                // non-null list and can show an empty state.
                if (isNotNull(result.getData())) {
                    if (isNotNull(mView)) {
                        mView.getIntegralPriceDataSuccess(result.getData());
                    }
                } else {
                    if (isNotNull(mView)) {
                        mView.getIntegralPriceDataSuccess(new ArrayList<JifenPayInfoBean>());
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
     * 签到
     */
    public void getIntegralsignIn() {
        // Sign-in goes through the same retrying pipeline, so a failed first attempt may be sent
        // to the server again.
        mModel.getIntegralsignIn().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(HttpResult<Object> result) {
                if (isNotNull(result)) {
                    // Checked against the literal 200 rather than MainConfig.RESULT_CODE_SUCCESS.
                    // Any other code is dropped with no callback or message.
                    if (result.getCode() == 200) {
                        if (isNotNull(mView)) {
                            mView.getIntegralsignInSuccess(result);
                            // On success the server's message text is shown after the view has
                            // handled the result.
                            mView.message(result.getMsg());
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
     * 分享
     */
    public void getIntegralToShare() {
        mModel.getIntegralToShare().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(HttpResult<Object> result) {
                if (isNotNull(result)) {
                    if (result.getCode() == 200) {
                        if (isNotNull(mView)) {
                            // The view gets the whole HttpResult, not only its data, so it can
                            // read the code and message itself.
                            mView.getIntegralToShareSuccess(result);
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
     * 打卡
     */
    public void qiandao() {
        // Same shape as getIntegralsignIn, but the view is not passed the server message here.
        mModel.qiandao().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(HttpResult<Object> result) {
                if (isNotNull(result)) {
                    if (result.getCode() == 200) {
                        if (isNotNull(mView)) {
                            mView.qiandaoSuccess(result);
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
     * 获取积分使用记录和记录列表
     */
    public void getMsgIntegrelList(int page) {
        // page is forwarded unchanged. Where paging starts and its range are decided by the model
        // and server.
        mModel.getMsgIntegrelList(page).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResultRow<List<JifenMessageBean>>>(mCompositeDisposable) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(HttpResultRow<List<JifenMessageBean>> result) {
                if (isNotNull(result)) {
                    if (result.getCode() == 200) {
                        if (isNotNull(mView)) {
                            // The HttpResultRow wrapper itself is handed over, so the view gets
                            // the list together with the rest of the wrapper.
                            mView.getMsgIntegrelListSuccess(result);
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
     * 获取个人中心信息
     */
    public void getPersonCenter(int type) {
        mModel.getPersonCenter(type).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<PersonInfoBean>>(mCompositeDisposable) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(HttpResult<PersonInfoBean> result) {
                // Unlike the methods above, result is not null-checked here. Only the code
                // decides, and a non-success code produces no callback.
                if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                    if (isNotNull(mView)) {
                        mView.loadPersonCenter(result.getData());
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
     * 支付宝
     */
    public void getJifenAliPayOrderInfo(int id) {
        // The loading indicator is shown in doOnSubscribe and hidden in doFinally. doFinally runs
        // after success, error or disposal, so the indicator is cleared in every case.
        mModel.getJifenAliPayOrderInfo(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                        // This runs on the main thread because of the subscribeOn(mainThread) that
                        // follows this doOnSubscribe.
                        mView.showLoading(); //显示进度条
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                        mView.hideLoading();  //隐藏进度条
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<String>>(mCompositeDisposable) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(HttpResult<String> result) {
                if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                    if (isNotNull(mView)) {
                        // The string data is passed on unchanged, and the view uses it as the
                        // Alipay order info.
                        mView.getJifenAlipayOrderInfo(result.getData());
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
     * 微信
     */
    public void getJifenWeixinPayOrder(int id) {
        // Same loading pattern as getJifenAliPayOrderInfo. The only differences are the model call
        // and the WeiXinPayInfoBean result type.
        mModel.getJifenWeixinPayOrder(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                        mView.showLoading(); //显示进度条
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                        mView.hideLoading();  //隐藏进度条
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<WeiXinPayInfoBean>>(mCompositeDisposable) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(HttpResult<WeiXinPayInfoBean> result) {
                if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                    if (isNotNull(mView)) {
                        // A non-success code hides the loading indicator in doFinally but sends no
                        // callback or message.
                        mView.getJifenWeixinOrderInfo(result.getData());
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
     * 支付成功刷新订单
     */
    public void paySuccessRefreshOrder(String orderNo, String payType, String payNo) {
        // This is the only request in the class without retryWhen. An error goes straight to
        // onError, so each call sends the refresh request once.
        mModel.paySuccessRefreshOrder(orderNo, payType, payNo).subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
            @Override
            public void onNext(HttpResult<Object> result) {
                if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                    if (isNotNull(mView)) {
                        // colsePayWx and colsePayAli use this same view callback, so the view
                        // reacts the same way after a payment or a closed order.
                        mView.paySuccessRefreshOrder();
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
     * 关闭微信支付订单
     */
    public void colsePayWx(String orderNo) {
        // Closing a WeChat order is retried like the other requests. On success it calls the same
        // view callback as a completed payment.
        mModel.colsePayWx(orderNo).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
            @Override
            public void onNext(HttpResult<Object> result) {
                if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                    if (isNotNull(mView)) {
                        // Because the callback is shared, the view cannot tell a closed order
                        // apart from a refreshed one.
                        mView.paySuccessRefreshOrder();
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
     * 关闭支付宝支付订单
     */
    public void colsePayAli(String orderNo) {
        // The Alipay counterpart of colsePayWx. The model call differs and the handling is the
        // same.
        mModel.colsePayAli(orderNo).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
            @Override
            public void onNext(HttpResult<Object> result) {
                if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                    if (isNotNull(mView)) {
                        mView.paySuccessRefreshOrder();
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
     * 积分兑换列表
     */
    public void getJifenDuihuanList() {
        // The exchange list goes through the shared success callback and not through a dedicated
        // view method.
        mModel.getJifenDuihuanList().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<List<JifenDuihuanBean>>>(mCompositeDisposable) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(HttpResult<List<JifenDuihuanBean>> result) {

                if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {

                    if (isNotNull(mView)) {
                        // Tagged with CODE_getJifenDuihuanList. The data may be null if the server
                        // sends none.
                        mView.success(result.getData(), CODE_getJifenDuihuanList);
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
     * 积分兑换特权
     */
    public void jifenDuihuan(int exchangeId, int duration, String type, Context context) {
        // Only exchangeId and duration go to the model. type and context are kept by the anonymous
        // observer and used only when the response arrives.
        mModel.jifenDuihuan(exchangeId, duration).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(HttpResult<Object> result) {
                if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                    if (isNotNull(mView)) {
                        mView.success(result.getData(), CODE_jifenDuihuan);
                        // After a successful exchange whose type contains "advertising", a contact
                        // request is filed automatically with type 50 and the cached user's name
                        // and phone. For example, "advertising_top" matches and "vip" does not.
                        // This reads MainConfig.userInfoBean, so a user must be cached.
                        if (type.contains("advertising")) {
                            ContactUsParam mParam = new ContactUsParam();
                            mParam.setType(50);
                            mParam.setContacts(MainConfig.userInfoBean.getUser().getUserName());
                            mParam.setContactInfo(MainConfig.userInfoBean.getUser().getPhoneNumber());
                            addContactUs(mParam);
                        }
                    }
                } else {
                    if (isNotNull(mView)) {
                        // Only this exact server message opens the certification dialog. Any other
                        // failure message is shown with mView.message.
                        if (result.getMsg().equals("brand certification not pass")) {
                            MessageDialogCannelPopup popup = new MessageDialogCannelPopup(context);
                            // The popup and the activities below use the passed context, so it
                            // must be able to show a popup window and start activities.
                            popup.init("提示","尚未通过品牌认证","取消", new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    // Cancel only closes the dialog and opens no screen.
                                    popup.dismiss();
                                }
                            },"前往认证", new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    popup.dismiss();
                                    // Chooses a screen from MainConfig.pingpaiRenzhenState. Below
                                    // 0 or equal to 3 opens PinpaiRenzhengInfoActivity, 0 or 2
                                    // opens PinpaiRenzhengResultActivity, and 1 opens
                                    // PinpaiRenzhengDetailActivity. For example, state 2 opens the
                                    // result page, while a value such as 4 matches no branch and
                                    // the dialog simply closes.
                                    if(MainConfig.pingpaiRenzhenState<0){
                                        //品牌认证信息提示页
                                        Intent intent2 = new Intent(context, PinpaiRenzhengInfoActivity.class);
                                        context.startActivity (intent2);
                                    }else if(MainConfig.pingpaiRenzhenState == 0 || MainConfig.pingpaiRenzhenState == 2){
                                        //品牌认证结果页
                                        Intent intent2 = new Intent(context, PinpaiRenzhengResultActivity.class);
                                        context.startActivity (intent2);
                                    }else if(MainConfig.pingpaiRenzhenState == 1){
                                        //品牌认证信息列表
                                        Intent intent2 = new Intent(context, PinpaiRenzhengDetailActivity.class);
                                        context.startActivity (intent2);
                                    }else if(MainConfig.pingpaiRenzhenState == 3){
                                        Intent intent2 = new Intent(context, PinpaiRenzhengInfoActivity.class);
                                        context.startActivity (intent2);
                                    }
                                }
                            });
                            // The gravity is set before showPopupWindow so the dialog is centred
                            // when it appears.
                            popup.setPopupGravity(Gravity.CENTER);
                            popup.showPopupWindow();
                        }else {
                            // Any other failure reaches the user only as this message text.
                            mView.message(result.getMsg());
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
     * 获取用户信息
     */
    public void getUserInfo() {
        // The whole response is a UserInfoBean, not an HttpResult. Login state is therefore judged
        // by whether it contains a user, not by a result code.
        mModel.getUserInfo().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<UserInfoBean>(mCompositeDisposable) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                // A user object means logged in and its absence means logged out. Both paths end
                // by notifying the view with CODE_getUserInfo.
                if (isNotNull(userInfoBean.getUser())) {
                    // isLogin is set before the view check. The cached user, user id and VIP flags
                    // below are written only while a view is attached.
                    MainConfig.isLogin = true;
                    if (isNotNull(mView)) {
                        MainConfig.userInfoBean = userInfoBean;
                        MainConfig.userId = userInfoBean.getUser().getUserId();
                        // Both VIP flags are reset before the scan so a true value from an earlier
                        // response cannot survive. A member with priceKey "inte_exchange_view_cx"
                        // sets isChangxiangVip and one with "inte_exchange_view_yx" sets
                        // isYuexiangVip. For example, keys ["inte_exchange_view_cx", "other"] give
                        // true and false, and a repeated key just sets the same flag again.
                        MainConfig.isChangxiangVip = false;
                        MainConfig.isYuexiangVip = false;
                        // This uses the app's own NullUtil, not the basemodule isNotNull imported
                        // statically at the top.
                        if(com.telrorio.telrorio.util.NullUtil.isNotNull(MainConfig.userInfoBean.getMember())){
                            for(int i=0;i<MainConfig.userInfoBean.getMember().size();i++){
                                UserInfoBean.MemberDTO member = MainConfig.userInfoBean.getMember().get(i);
                                if(member.getPriceKey().equals("inte_exchange_view_cx")){
                                    MainConfig.isChangxiangVip = true;
                                }
                                if(member.getPriceKey().equals("inte_exchange_view_yx")){
                                    MainConfig.isYuexiangVip = true;
                                }
                            }
                        }
                    }
                } else {
                    if (isNotNull(mView)) {
                        // Logged-out state: the cached user is cleared, both flags are false, and
                        // userId is -1, the same value onError writes when there is no user.
                        MainConfig.isLogin = false;
                        MainConfig.userInfoBean = null;
                        MainConfig.isChangxiangVip = false;
                        MainConfig.isYuexiangVip = false;
                        MainConfig.userId = -1;
                    }
                }
                if (isNotNull(mView)) {
                    // The view gets null data. It only learns that the request finished and has to
                    // read the outcome from MainConfig.
                    mView.success(null, CODE_getUserInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base error handling, this clears the same global state as the
                // logged-out branch. A failure that survives the retries leaves the app logged
                // out, and the view gets no CODE_getUserInfo callback.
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
     * 添加联系我们
     */
    public void addContactUs(ContactUsParam param) {
        // Called by the view and also internally from jifenDuihuan, so its failure message can
        // appear right after a successful exchange.
        mModel.addContactUs(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isNotNull(mView)) {
                    }
                }).subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(HttpResult<Object> result) {
                // Success is silent. Only a failure message reaches the view.
                if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                    if (isNotNull(mView)) {
                    }
                } else {
                    if (isNotNull(mView)) {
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
