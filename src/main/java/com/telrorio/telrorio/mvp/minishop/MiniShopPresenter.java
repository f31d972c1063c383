/*
 * Fetches mini-shop data through the injected model and hands the results to the view: goods
 * lists, shop lists, type lists and hot words. Each public method builds the same RxJava chain.
 * The request runs on the io scheduler and is retried by RetryWithDelay. Its result is observed on
 * the Android main thread, where an ErrorHandleObserver built with the presenter's
 * mCompositeDisposable picks which view callback fires. mView is checked for null before every
 * view callback, so a response that arrives with no view attached is dropped.
 */
package com.telrorio.telrorio.mvp.minishop;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.minishop.MiniShopType;
import com.telrorio.telrorio.param.MiniShopParam;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * mModel, mView and mCompositeDisposable used below are not declared here; they come from
 * BasePresenter, filled from the two constructor arguments.
 */
public class MiniShopPresenter extends BasePresenter<MiniShopConstant.Model, MiniShopConstant.View> {

    @Inject
    public MiniShopPresenter(MiniShopConstant.Model model, MiniShopConstant.View rootView) {
        super(model, rootView);
    }

    /**
     * isAll picks the callback: true goes to loadGoodListSuccessAll, false to loadGoodListSuccess,
     * which also gets param.getKeyword() back. Example: isAll false and code 200 gives
     * loadGoodListSuccess(rows, total, keyword); isAll true and code 500 gives
     * loadGoodListSuccessAll(new empty list, total).
     */
    public void getMiniShopGoodsList(MiniShopParam param, boolean isAll) {
        // The first subscribeOn, nearest the source, is the one that puts the model's request on
        // the io scheduler. The later subscribeOn(mainThread) only makes the doOnSubscribe hook
        // above it run on the main thread. observeOn then moves onNext, onError and doFinally to
        // the main thread, where touching the view is allowed.
        mModel.getMiniShopGoodsList(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<MiniShopGoodsBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<MiniShopGoodsBean>> result) {
                        // Only code 200 counts as success; rows and total are read from the
                        // HttpResultRow wrapper.
                        if (result.getCode() == 200){
                            if (NullUtil.isNotNull(mView)) {
                                if (isAll){
                                    mView.loadGoodListSuccessAll(result.getRows(), result.getTotal());
                                }else{
                                    mView.loadGoodListSuccess(result.getRows(), result.getTotal(), param.getKeyword());
                                }
                            }
                        }else{
                            // A non-200 code still reaches the same view callback, but with a
                            // fresh empty list and the response's own total, so the view is told
                            // there are no rows instead of getting no answer.
                            if (NullUtil.isNotNull(mView)){
                                if (isAll){
                                    mView.loadGoodListSuccessAll(new ArrayList<>(), result.getTotal());
                                }else{
                                    mView.loadGoodListSuccess(new ArrayList<>(), result.getTotal(), param.getKeyword());
                                }
                            }
                        }
                    }

                    // Failures are left entirely to ErrorHandleObserver; no load callback is made
                    // on error, unlike the non-200 branch above.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Same chain as the goods list but with GongyingshangBean rows. Here a non-200 code makes no
     * view call at all, so the view gets a callback only on success.
     */
    public void getMiniShopList(MiniShopParam param, boolean isAll) {
        mModel.getMiniShopList(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<GongyingshangBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<GongyingshangBean>> result) {
                        if (result.getCode() == 200){
                            if (NullUtil.isNotNull(mView)) {
                                if (isAll){
                                    mView.loadMiniShopListAll(result.getRows(), result.getTotal());
                                }else{
                                    mView.loadMiniShopList(result.getRows(), result.getTotal());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Uses HttpResult rather than HttpResultRow, so there is a single data list and no total.
     */
    public void getType() {
        mModel.getType()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                .subscribe(new ErrorHandleObserver<HttpResult<List<MiniShopType>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<MiniShopType>> result) {
                        if (result.getCode() == 200){
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadType(result.getData());
                            }
                        }else{
                            if (NullUtil.isNotNull(mView)){
                                mView.message(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Only a 200 response reaches the view through loadHotWord; other codes and errors make no
     * view callback here.
     */
    public void getHotWord() {
        mModel.getHotWord()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                .subscribe(new ErrorHandleObserver<HttpResult<List<String>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<String>> result) {
                        if (result.getCode() == 200){
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadHotWord(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
