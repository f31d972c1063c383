/*
 * Drives the launch screen's startup requests: each public method subscribes to one LaunchModel
 * observable, runs it on the io scheduler and delivers results on the Android main thread.
 * Success, non-success codes and errors are turned into updates of static MainConfig fields, the
 * default SharedPreferences and View callbacks. For the Guanggao list and the Kefu id, the View
 * callback fires on success, failure code and error alike. The methods do not depend on each
 * other; they share only MainConfig and mShare.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.KefuBean;
import com.telrorio.telrorio.bean.PinpaiInfoBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.google.gson.Gson;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class LaunchPresenter extends BasePresenter<LaunchConstant.Model, LaunchConstant.View> {

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor. It holds the cached Guanggao list and the KEFU_ID value.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    /**
     * mModel and mView, used by the methods below, come from BasePresenter.
     */
    @Inject
    public LaunchPresenter(LaunchConstant.Model model, LaunchConstant.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // retryWhen routes each upstream error to RetryWithDelay, which decides whether to
        // resubscribe; the onError below runs only after it stops retrying.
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
                    public void onNext(UserInfoBean bean) {
                            // A response counts as logged in only when getUser is non-null: then
                            // MainConfig.isLogin becomes true and the bean reaches the view.
                            // Otherwise the view gets null and isLogin keeps whatever value it had
                            // before.
                            if(NullUtil.isNotNull(bean.getUser())){
                                MainConfig.isLogin = true;
                                if (NullUtil.isNotNull(mView)) {
                                    mView.loadUserInfoSuccess(bean);
                                }
                            } else {
                                if (NullUtil.isNotNull(mView)) {
                                    mView.loadUserInfoSuccess(null);
                                }
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first. Then isLogin is cleared and
                        // the view receives null, the same signal as a response without a user.
                        super.onError(e);
                        MainConfig.isLogin = false;
                        if (NullUtil.isNotNull(mView)) {
                            mView.loadUserInfoSuccess(null);
                        }
                    }
                });
    }

    /**
     * 轮播图
     */
    public void getGuanggaoList() {
        mModel.getGuanggaoList()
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
                .subscribe(new ErrorHandleObserver<HttpResult<GuanggaoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<GuanggaoBean> bean) {
                        if (NullUtil.isNotNull(mView)) {
                            // On a success code the data is serialized with Gson and stored under
                            // MainConfig.GUANGGAO_STR; any other code stores nothing, so the
                            // previously saved string stays. The view is notified in both cases,
                            // but only while mView is non-null, which also skips the save when the
                            // view is gone. The view callback runs before the commit, so a view
                            // reading GUANGGAO_STR inside its callback still sees the old value.
                            if(bean.getCode()==MainConfig.RESULT_CODE_SUCCESS){
                                mView.getGuanggaoList();
                                String  islogin= new Gson().toJson(bean.getData());
                                // commit writes synchronously on the main thread, because
                                // observeOn placed this callback there.
                                mShare.edit().putString(MainConfig.GUANGGAO_STR,islogin).commit();
                            }else {
                                mView.getGuanggaoList();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (NullUtil.isNotNull(mView)) {
                            // After an error the view is still notified, and GUANGGAO_STR is left
                            // untouched.
                            mView.getGuanggaoList();
                        }
                    }
                });
    }

    /**
     * 获取客服ID
     */
    public void getKefuId() {
        mModel.getKefuId()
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
                .subscribe(new ErrorHandleObserver<HttpResult<KefuBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<KefuBean> bean) {
                        // On success the Kefu corp id goes into MainConfig.wxCorpId and is saved
                        // under KEFU_ID, so the fallback branches below can read it on later
                        // failures.
                        if(bean.getCode()==MainConfig.RESULT_CODE_SUCCESS){
                            MainConfig.wxCorpId = bean.getData().getCorpId();
                            mShare.edit().putString("KEFU_ID",bean.getData().getCorpId()).commit();
                            if (NullUtil.isNotNull(mView)) {
                                mView.getKefuId();
                            }
                        }else {
                            // On a non-success code wxCorpId falls back to the last saved KEFU_ID,
                            // or to the literal default when nothing was saved, so wxCorpId is set
                            // on every outcome before the view is told.
                            MainConfig.wxCorpId = mShare.getString("KEFU_ID","YOUR_WX_CORP_ID");
                            if (NullUtil.isNotNull(mView)) {
                                mView.getKefuId();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same fallback as a failure code, reached once retries are exhausted.
                        MainConfig.wxCorpId = mShare.getString("KEFU_ID","YOUR_WX_CORP_ID");
                        if (NullUtil.isNotNull(mView)) {
                            mView.getKefuId();
                        }
                    }
                });
    }

    /**
     * 获取提交认证之后的信息
     */
    public void getPinpaiRenzhengInfo(int missionId) {
        mModel.getPinpaiRenzhengInfo(missionId)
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
                .subscribe(new ErrorHandleObserver<HttpResult<PinpaiInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<PinpaiInfoBean> result) {
                        // Only a success code changes MainConfig.pingpaiRenzhenState: it becomes
                        // the data's status when data is present and -1 when data is null. Both
                        // updates happen only while mView is non-null.
                        if(result.getCode()== MainConfig.RESULT_CODE_SUCCESS){

                                if (NullUtil.isNotNull(mView)) {
                                    if(NullUtil.isNotNull(result.getData())){
                                        MainConfig.pingpaiRenzhenState = result.getData().getStatus();
                                    }else{
                                        MainConfig.pingpaiRenzhenState = -1;
                                    }
                                    // setData may receive null here. On a failure code or an error
                                    // the view also gets null, and pingpaiRenzhenState keeps its
                                    // previous value.
                                    mView.setData(result.getData());
                                }

                        }else{
                            if (NullUtil.isNotNull(mView)) {
                                mView.setData(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (NullUtil.isNotNull(mView)) {
                            mView.setData(null);
                        }
                    }
                });
    }

    /**
     * 获取未读消息数量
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
                    public void onNext(HttpResult<ReadMsgBean> bean) {
                        // MSG_COUNT is reset before the code is checked, so a failure code leaves
                        // it at 0. On success it takes getAll when that is positive and 0
                        // otherwise: getAll of 3 gives 3, while -1 gives 0. This update runs only
                        // while mView is non-null, even though the view itself is never called.
                        MainConfig.MSG_COUNT = 0;
                        if(bean.getCode()==MainConfig.RESULT_CODE_SUCCESS){
                            if (NullUtil.isNotNull(mView)) {
                                if(bean.getData().getAll()>0){
                                    MainConfig.MSG_COUNT = bean.getData().getAll();
                                }else {
                                    MainConfig.MSG_COUNT = 0;
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After an error the count is 0, the same as after a failure code.
                        MainConfig.MSG_COUNT = 0;
                    }
                });
    }
}
