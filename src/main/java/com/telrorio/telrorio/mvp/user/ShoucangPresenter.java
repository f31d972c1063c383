/*
 * Loads the collection data for the Shoucang screens. Each public method subscribes once to a
 * model observable, runs the request on the IO scheduler and delivers the result on the main
 * thread to one View callback. Every subscriber is an ErrorHandleObserver built with the
 * presenter's shared mCompositeDisposable. The methods are independent and may be called in any
 * order. Results arrive asynchronously and mView may be null by then, so every delivery checks it
 * first. The list and count methods for one kind of item share a model endpoint and a View
 * callback.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.ShoucangNumberBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.bean.fuwu.ZhaobiaoXinxiBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.bean.xunshangji.XunshangjiBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.LogUtil;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import static com.quaranex.basemodule.util.NullUtil.isNotNull;

public class ShoucangPresenter extends BasePresenter<ShoucangConstant.Model, ShoucangConstant.View> {

    /**
     * Tag passed with the option list to View.success, so the view can tell this result apart from
     * others arriving through the same generic callback.
     */
    public static final int CODE_OPTION = 152;

    /**
     * SharedPreferences qualified as "default". It is set by field injection only after the
     * constructor has returned, so it is still null inside the constructor.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    /**
     * Model and view come in through constructor injection and go to BasePresenter, which exposes
     * them here as mModel and mView.
     */
    @Inject
    public ShoucangPresenter(ShoucangConstant.Model model, ShoucangConstant.View view) {
        super(model, view);
    }

    /**
     * 获取收藏需求
     */
    public void getShoucangXuqiu() {
        // Scheduler order matters here. The first subscribeOn puts the network call on the IO
        // scheduler. The later subscribeOn(mainThread) makes the subscription, and so
        // doOnSubscribe, run on the main thread. observeOn moves onNext, onError and doFinally to
        // the main thread as well. Every method below repeats this chain.
        mModel.getShoucangXuqiu()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> {if (isNotNull(mView)){

                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (isNotNull(mView)){

                }})
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<XuqiuBean>>>(mCompositeDisposable){
                    @Override
                    public void onNext(HttpResultRow<List<XuqiuBean>> row) {
                        // Rows reach the view only when the envelope is non-null, its code is 200
                        // and a view is attached. Any other code is dropped with no callback, so
                        // the view hears nothing.
                        if (NullUtil.isNotNull(row) && row.getCode() == 200 && isNotNull(mView)){
                            mView.getShoucangXuqiuSuccess(row.getRows());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取收藏人
     */
    public void getShoucangRen() {
        mModel.getShoucangRen()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> {if (isNotNull(mView)){

                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (isNotNull(mView)){

                }})
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<GongyingshangBean>>>(mCompositeDisposable){
                    @Override
                    public void onNext(HttpResultRow<List<GongyingshangBean>> row) {
                        // Same rule as the Xuqiu list: GongyingshangBean rows go to
                        // getShoucangRenSuccess only on code 200 with a view attached.
                        if (NullUtil.isNotNull(row) && row.getCode() == 200 && isNotNull(mView)){
                            mView.getShoucangRenSuccess(row.getRows());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * 获取收藏总数
     */
    public void getCollectSum(){
        // This is the only request that drives the loading indicator. showLoading runs on the main
        // thread at subscription, and hideLoading runs in doFinally after success, error or
        // disposal, so each show is matched by one hide.
        mModel.getCollectSum()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> {if (isNotNull(mView)){
                    mView.showLoading();
                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (isNotNull(mView)){
                    mView.hideLoading();
                }})
                .subscribe(new ErrorHandleObserver<HttpResult<ShoucangNumberBean>>(mCompositeDisposable){
                    @Override
                    public void onNext(HttpResult<ShoucangNumberBean> row) {
                        // Here success is judged only by non-null data; the response code is not
                        // looked at, so any code carrying data reaches getCollectSumSuccess.
                        if (NullUtil.isNotNull(row.getData()) && isNotNull(mView)){
                            mView.getCollectSumSuccess(row.getData());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 寻商机收藏列表
     */
    public void getXunshangjiShoucanglist(XunshangjiParam param) {
        // Fetches the collected Xunshangji items matching param and reports the rows together with
        // the server's total.
        mModel.getXunshangjiShoucanglist(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> {if (isNotNull(mView)){

                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (isNotNull(mView)){

                }})
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<XunshangjiBean>>>(mCompositeDisposable){
                    @Override
                    public void onNext(HttpResultRow<List<XunshangjiBean>> row) {
                        // Code 200 passes rows and total, then returns. Any other code falls
                        // through and reports (null, 0), so an attached view gets exactly one call
                        // per response. For example, code 500 gives loadXunshangjiConllect(null,
                        // 0).
                        if (row.getCode() == 200 && isNotNull(mView)){
                            mView.loadXunshangjiConllect(row.getRows(), row.getTotal());
                            return;
                        }
                        if (isNotNull(mView)){
                            mView.loadXunshangjiConllect(null, 0);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Errors are logged and then mapped to the same (null, 0) call as a
                        // non-200 response, so the view sees failures and bad codes the same way.
                        LogUtil.e(t.toString());
                        if (isNotNull(mView)){
                            mView.loadXunshangjiConllect(null, 0);
                        }
                    }
                });
    }

    /**
     * 寻商机收藏数量
     */
    public void getXunshangjiShoucangCount(XunshangjiParam param) {
        // Uses the same list endpoint as getXunshangjiShoucanglist but keeps only the total. Rows
        // are always passed as null, and a total of 0 is reported both for an empty collection and
        // for any failure.
        mModel.getXunshangjiShoucanglist(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> {if (isNotNull(mView)){

                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (isNotNull(mView)){

                }})
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<XunshangjiBean>>>(mCompositeDisposable){
                    @Override
                    public void onNext(HttpResultRow<List<XunshangjiBean>> row) {
                        if (row.getCode() == 200 && isNotNull(mView)){
                            mView.loadXunshangjiConllect(null, row.getTotal());
                            return;
                        }
                        if (isNotNull(mView)){
                            mView.loadXunshangjiConllect(null, 0);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtil.e(t.toString());
                        if (isNotNull(mView)){
                            mView.loadXunshangjiConllect(null, 0);
                        }
                    }
                });
    }

    /**
     * 找招投标收藏列表
     */
    public void getZhaotoubiaoShoucanglist(XunshangjiParam param) {
        // Same flow as the Xunshangji list, for ZhaobiaoXinxiBean items delivered through
        // loadZhaotoubiaoConllect.
        mModel.getZhaotoubiaoShoucanglist(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> {if (isNotNull(mView)){

                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (isNotNull(mView)){

                }})
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<ZhaobiaoXinxiBean>>>(mCompositeDisposable){
                    @Override
                    public void onNext(HttpResultRow<List<ZhaobiaoXinxiBean>> row) {
                        if (row.getCode() == 200 && isNotNull(mView)){
                            mView.loadZhaotoubiaoConllect(row.getRows(), row.getTotal());
                            return;
                        }
                        if (isNotNull(mView)){
                            mView.loadZhaotoubiaoConllect(null, 0);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtil.e(t.toString());
                        if (isNotNull(mView)){
                            mView.loadZhaotoubiaoConllect(null, 0);
                        }
                    }
                });
    }

    /**
     * 找招投标收藏数量
     */
    public void getZhaotoubiaoShoucangCount(XunshangjiParam param) {
        // Count-only twin of getZhaotoubiaoShoucanglist. It uses the same endpoint, passes null
        // rows with the total on code 200, and passes (null, 0) on other codes or on error.
        mModel.getZhaotoubiaoShoucanglist(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> {if (isNotNull(mView)){

                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (isNotNull(mView)){

                }})
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<ZhaobiaoXinxiBean>>>(mCompositeDisposable){
                    @Override
                    public void onNext(HttpResultRow<List<ZhaobiaoXinxiBean>> row) {
                        if (row.getCode() == 200 && isNotNull(mView)){
                            mView.loadZhaotoubiaoConllect(null, row.getTotal());
                            return;
                        }
                        if (isNotNull(mView)){
                            mView.loadZhaotoubiaoConllect(null, 0);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtil.e(t.toString());
                        if (isNotNull(mView)){
                            mView.loadZhaotoubiaoConllect(null, 0);
                        }
                    }
                });
    }

    /**
     * 获取咨询下拉选项
     */
    public void getZixunOption() {
        // Loads the option list through the model's getZhaotoubiaoOption call and hands it to the
        // generic success callback, tagged with CODE_OPTION.
        mModel.getZhaotoubiaoOption()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> {if (isNotNull(mView)){

                }})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {if (isNotNull(mView)){

                }})
                .subscribe(new ErrorHandleObserver<HttpResult<List<ZixunOptionBean>>>(mCompositeDisposable){
                    @Override
                    public void onNext(HttpResult<List<ZixunOptionBean>> result) {
                        // Success is compared against MainConfig.RESULT_CODE_SUCCESS rather than
                        // the literal 200 used above. Other codes produce no callback.
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS && isNotNull(mView)){
                            mView.success(result.getData(), CODE_OPTION);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
