/*
 * Loads the Tuiguang Fenxiang info and claims the Jifen for an id, each through a model observable
 * run on the IO scheduler and observed on the main thread. Both results go to the same
 * View.onSuccess, tagged CODE_INFO or CODE_LINGQU_JIFEN, so the view switches on the code to know
 * what data it holds. Only a non-null response with code 200 and an attached view reaches the
 * view. Other codes produce no call, and errors are left to ErrorHandleObserver.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.user.TuiguangFenxiangInfoBean;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

import static com.quaranex.basemodule.util.NullUtil.isNotNull;

public class TuiguangFenxiangPresenter extends BasePresenter<TuiguangFenxiangConstant.Model, TuiguangFenxiangConstant.View> {


    /**
     * Result tags for onSuccess. Each must stay distinct, because the code is all the view has to
     * tell the info object from the claim result.
     */
    public static final int CODE_INFO = 1;
    public static final int CODE_LINGQU_JIFEN = 2;

    /**
     * SharedPreferences qualified as "default". It is set by field injection after construction,
     * so it is null while the constructor runs.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    @Inject
    public TuiguangFenxiangPresenter(TuiguangFenxiangConstant.Model model, TuiguangFenxiangConstant.View view) {
        super(model, view);
    }

    /**
     * 获取推广分享信息
     */
    public void getTuiguangFenxiangInfo() {
        // The first subscribeOn runs the call on IO. The later subscribeOn(mainThread) runs the
        // subscription, and so doOnSubscribe, on the main thread. observeOn delivers onNext,
        // onError and doFinally on the main thread.
        mModel.getTuiguangFenxiangInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> {if (isNotNull(mView)){

                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (isNotNull(mView)){

                }})
                .subscribe(new ErrorHandleObserver<HttpResult<TuiguangFenxiangInfoBean>>(mCompositeDisposable){
                    @Override
                    public void onNext(HttpResult<TuiguangFenxiangInfoBean> result) {
                        if (NullUtil.isNotNull(result) &&result.getCode() == 200 && isNotNull(mView)){
                            mView.onSuccess(result.getData(),CODE_INFO);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 领取分享积分
     */
    public void getTuiguangFenxiangJifen(int id) {
        // Sends the claim for the given id through the same pipeline and success rule as the info
        // request.
        mModel.getTuiguangFenxiangJifen(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> {if (isNotNull(mView)){

                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (isNotNull(mView)){

                }})
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable){
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        if (NullUtil.isNotNull(result) &&result.getCode() == 200 && isNotNull(mView)){
                            // The view first receives the data tagged CODE_LINGQU_JIFEN, then a
                            // fixed success message through message(). Both calls happen only on
                            // code 200.
                            mView.onSuccess(result.getData(),CODE_LINGQU_JIFEN);
                            mView.message("领取成功");
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
