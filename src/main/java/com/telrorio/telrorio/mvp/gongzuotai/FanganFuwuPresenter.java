/*
 * Drives a screen for one plan service: it loads the service's detail, closes, pays for and
 * delivers it, uploads and updates files, and creates and settles Alipay and WeChat Pay orders.
 * Each public method takes the matching mModel call and runs it on the io scheduler with a
 * RetryWithDelay retry. Results are delivered on the Android main thread to an ErrorHandleObserver
 * that is given the inherited mCompositeDisposable. Every onNext checks the HttpResult code before
 * calling mView, and each mView call is guarded by a null check on mView. Five methods wrap the
 * request in showLoading and hideLoading; the rest run with no indicator.
 */
package com.telrorio.telrorio.mvp.gongzuotai;

import com.telrorio.telrorio.bean.WeiXinPayInfoBean;
import com.telrorio.telrorio.bean.fangan.FanganFuwuDetailBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.AliPayParam;
import com.telrorio.telrorio.param.FIleParam;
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

/**
 * The generic parameters bind the base presenter to this screen's Model and View contracts, so
 * mModel and mView are typed for the calls below.
 */
public class FanganFuwuPresenter extends BasePresenter<FanganFuwuConstant.Model, FanganFuwuConstant.View> {

    /**
     * Injected with the screen's model and view, which go straight to BasePresenter; the methods
     * below reach them as the inherited mModel and mView.
     */
    @Inject
    public FanganFuwuPresenter(FanganFuwuConstant.Model model, FanganFuwuConstant.View rootView) {
        super(model, rootView);
    }

    /** 获取方案服务详情 */
    public void getFanganfuwu(Integer serviceId) {
        // The network call subscribes on Schedulers.io(), because the subscribeOn nearest the
        // source decides where the source runs. The later subscribeOn(mainThread) only moves the
        // subscription work between the two, such as doOnSubscribe, onto the main thread.
        // observeOn(mainThread) makes onNext and onError run on the UI thread, so mView can be
        // touched there.
        mModel.getFanganfuwu(serviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {if (NullUtil.isNotNull(mView)){
                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (NullUtil.isNotNull(mView)){
                }})
                .subscribe(new ErrorHandleObserver<HttpResult<FanganFuwuDetailBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<FanganFuwuDetailBean> message) {
                        // Only a code equal to MainConfig.RESULT_CODE_SUCCESS counts as success; a
                        // response that arrives with any other code still lands here in onNext.
                        if (message.getCode() == MainConfig.RESULT_CODE_SUCCESS){
                            if (NullUtil.isNotNull(mView)){
                                mView.loadFanganfuwu(message.getData());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)){
                                // Any other code reaches the view as null, so loadFanganfuwu must
                                // accept a null detail; exceptions from the request go to onError
                                // instead and never reach this branch.
                                mView.loadFanganfuwu(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable message) {
                        // Failures, including one still failing after RetryWithDelay gives up, are
                        // passed unchanged to ErrorHandleObserver; the view is not called from
                        // here.
                        super.onError(message);
                    }
                });
    }

    /** 关闭方案服务 */
    public void closeFanganfuwu(Integer serviceId) {
        // Same pipeline as getFanganfuwu with no loading indicator. A non-success code is dropped
        // without telling the view, so the view's closeFanganfuwu fires only on a success code.
        mModel.closeFanganfuwu(serviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {if (NullUtil.isNotNull(mView)){
                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (NullUtil.isNotNull(mView)){
                }})
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> message) {
                        if (message.getCode() == MainConfig.RESULT_CODE_SUCCESS){
                            if (NullUtil.isNotNull(mView)){
                                mView.closeFanganfuwu();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable message) {
                        super.onError(message);
                    }
                });
    }

    /** 上传文件 */
    public void uploadFile(List<File> files) {
        // Because subscribeOn(mainThread) sits below doOnSubscribe, showLoading runs on the main
        // thread even though the upload runs on io. Retries happen above doOnSubscribe, so the
        // loader is shown once per call, not once per attempt. doFinally calls hideLoading after
        // completion, error or disposal, so each showLoading is paired with one hideLoading even
        // when the request fails.
        mModel.uploadFile(files)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {if (NullUtil.isNotNull(mView)){mView.showLoading();}})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (NullUtil.isNotNull(mView)){mView.hideLoading();}})
                .subscribe(new ErrorHandleObserver<HttpResult<List<FileInfoDTO>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FileInfoDTO>> message) {
                        // This check compares the code with the literal 200, not with
                        // MainConfig.RESULT_CODE_SUCCESS as the other methods do.
                        if (message.getCode() == 200 ){
                            if (NullUtil.isNotNull(mView)){
                                // The server's list of FileInfoDTO is handed to the view as it
                                // arrives; the presenter keeps none of it.
                                mView.uploadFileSuccess(message.getData());
                            }

                        } else{
                            if (NullUtil.isNotNull(mView)){
                                // On any other code, the server's msg text is shown through
                                // mView.message.
                                mView.message(message.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable message) {
                        super.onError(message);
                    }
                });
    }

    /** 更新文件 */
    public void updapteFile(FIleParam param) {
        // Mirrors uploadFile: the loader brackets the call, success is decided by code 200, and
        // the server msg is shown otherwise; the view's updapteFile receives no data.
        mModel.updapteFile(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {if (NullUtil.isNotNull(mView)){mView.showLoading();}})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (NullUtil.isNotNull(mView)){mView.hideLoading();}})
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> message) {
                        if (message.getCode() == 200 ){
                            if (NullUtil.isNotNull(mView)){
                                mView.updapteFile();
                            }

                        } else{
                            if (NullUtil.isNotNull(mView)){
                                mView.message(message.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable message) {
                        super.onError(message);
                    }
                });
    }

    /** 支付方案 */
    public void payFanganFuwu(Integer payType, Integer serviceId, String openId) {
        // payType, serviceId and openId go to the model unchanged. On success the view gets
        // payFanganFuwu with no data; a non-success code gives neither a callback nor a message.
        mModel.payFanganFuwu(payType,serviceId,openId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {if (NullUtil.isNotNull(mView)){
                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (NullUtil.isNotNull(mView)){
                }})
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> message) {
                        if (message.getCode() == MainConfig.RESULT_CODE_SUCCESS){
                            if (NullUtil.isNotNull(mView)){
                                mView.payFanganFuwu();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable message) {
                        super.onError(message);
                    }
                });
    }

    /** 交付方案 */
    public void jiaofuFanganfuwu(Integer serviceId) {
        // Delivers the service by id; as with closeFanganfuwu, only a success code reaches the
        // view and other codes are ignored.
        mModel.jiaofuFanganfuwu(serviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {if (NullUtil.isNotNull(mView)){
                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (NullUtil.isNotNull(mView)){
                }})
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> message) {
                        if (message.getCode() == MainConfig.RESULT_CODE_SUCCESS){
                            if (NullUtil.isNotNull(mView)){
                                mView.jiaofuFanganfuwu();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable message) {
                        super.onError(message);
                    }
                });
    }
    /** 获取支付宝支付信息 */
    public void getAlipayOrder(AliPayParam param) {
        // Fetches an Alipay order and, on success, passes its String data to loadAliPayOrder. The
        // loader brackets the request, and other codes produce no callback.
        mModel.getAlipayOrder(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {if (NullUtil.isNotNull(mView)){mView.showLoading();}})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (NullUtil.isNotNull(mView)){mView.hideLoading();}})
                .subscribe(new ErrorHandleObserver<HttpResult<String>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<String> message) {
                        if (message.getCode() == MainConfig.RESULT_CODE_SUCCESS){
                            if (NullUtil.isNotNull(mView)){
                                mView.loadAliPayOrder(message.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable message) {
                        super.onError(message);
                    }
                });
    }

    /** 获取微信支付信息 */
    public void getWeixinPayOrder(AliPayParam param) {
        // Takes the same AliPayParam type as getAlipayOrder but calls mModel.getWeixinPayOrder. On
        // success the WeiXinPayInfoBean it yields goes to loadWeixinPayOrder.
        mModel.getWeixinPayOrder(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {if (NullUtil.isNotNull(mView)){mView.showLoading();}})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (NullUtil.isNotNull(mView)){mView.hideLoading();}})
                .subscribe(new ErrorHandleObserver<HttpResult<WeiXinPayInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<WeiXinPayInfoBean> message) {
                        if (message.getCode() == MainConfig.RESULT_CODE_SUCCESS){
                            if (NullUtil.isNotNull(mView)){
                                mView.loadWeixinPayOrder(message.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable message) {
                        super.onError(message);
                    }
                });
    }

    /** 微信或支付宝支付支付完成 */
    public void paySuccessRefreshOrder(String orderId,String rechargeStatus, String openId) {
        // Reports a finished WeChat or Alipay payment with orderId, rechargeStatus and openId.
        // Unlike the other payment calls, it shows the server msg on a non-success code, and the
        // loader covers the request.
        mModel.paySuccessRefreshOrder(orderId,rechargeStatus,openId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {if (NullUtil.isNotNull(mView)){mView.showLoading();}})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (NullUtil.isNotNull(mView)){mView.hideLoading();}})
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> message) {
                        if (message.getCode() == MainConfig.RESULT_CODE_SUCCESS){
                            if (NullUtil.isNotNull(mView)){
                                mView.paySuccessRefreshOrder();
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)){
                                mView.message(message.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable message) {
                        super.onError(message);
                    }
                });
    }

    /** 关闭微信支付订单 */
    public void colsePayWx(String outTradeNo) {
        // Closes a WeChat order by outTradeNo. On success it calls the same
        // mView.paySuccessRefreshOrder as a completed payment, so the view cannot tell the two
        // outcomes apart from the callback alone.
        mModel.colsePayWx(outTradeNo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {if (NullUtil.isNotNull(mView)){
                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (NullUtil.isNotNull(mView)){
                }})
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> message) {
                        if (message.getCode() == MainConfig.RESULT_CODE_SUCCESS){
                            if (NullUtil.isNotNull(mView)){
                                mView.paySuccessRefreshOrder();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable message) {
                        super.onError(message);
                    }
                });
    }

    /** 关闭支付宝支付订单 */
    public void colsePayAli(String outTradeNo) {
        // Alipay counterpart of colsePayWx, with the same shared success callback and with other
        // codes ignored.
        mModel.colsePayAli(outTradeNo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {if (NullUtil.isNotNull(mView)){
                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (NullUtil.isNotNull(mView)){
                }})
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> message) {
                        if (message.getCode() == MainConfig.RESULT_CODE_SUCCESS){
                            if (NullUtil.isNotNull(mView)){
                                mView.paySuccessRefreshOrder();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable message) {
                        super.onError(message);
                    }
                });
    }


}
