/*
 * Runs each Model request off the main thread and delivers the outcome to the View on the main
 * thread, wrapped in a loading indicator. Every public method builds the same chain: subscribe on
 * io, retry through RetryWithDelay, show loading, switch to the main thread, hide loading when the
 * stream ends, then check the response code. Code 200 forwards the payload to the matching View
 * callback. Other codes show the server message, except in the list queries, which hand the View
 * an empty list. Each observer is an ErrorHandleObserver given mCompositeDisposable, and stream
 * errors go to its handling.
 */
package com.telrorio.telrorio.mvp.user.renzheng;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.user.RenzhengBean;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.ShenheParam;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class RenzhengPresenter extends BasePresenter<RenzhengConstant.Model, RenzhengConstant.View>{

    /**
     * Filled in by field injection after the constructor runs, so it is not available inside the
     * constructor.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    @Inject
    public RenzhengPresenter(RenzhengConstant.Model model, RenzhengConstant.View rootView) {
        super(model, rootView);
    }

    /**
     * photoState is captured by the observer and handed back in uploadFileSuccess so the view can
     * match the result to the request.
     */
    public void uploadFile(List<File> files,int photoState) {
        // Operator order matters here. retryWhen sits above doOnSubscribe and doFinally, so a
        // retry resubscribes only the request, and loading is shown once and hidden once. The
        // first subscribeOn puts the request on the io scheduler, because the subscribeOn nearest
        // the source wins. The second subscribeOn only moves the doOnSubscribe callback, and so
        // showLoading, onto the main thread. observeOn then delivers onNext and errors on the main
        // thread for the View.
        mModel.uploadFile(files)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试
                .doOnSubscribe(disposable -> {
                    // The view reference is checked before each use, so a null view is skipped
                    // instead of throwing.
                    if (NullUtil.isNotNull(mView))
                        mView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs once whether the stream completes, fails after retrying
                    // stops, or is disposed, so the loading indicator is hidden in each case.
                    if (NullUtil.isNotNull(mView))
                        mView.hideLoading();
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<FileInfoDTO>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FileInfoDTO>> result) {
                        // Only code 200 counts as success; any other code, such as 500, shows
                        // result.getMsg() instead of calling uploadFileSuccess.
                        if (result.getCode()==200){
                            if (NullUtil.isNotNull(mView))
                                mView.uploadFileSuccess(result.getData(),photoState);

                        }else{
                            if (NullUtil.isNotNull(mView))
                                mView.message(result.getMsg());

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors arrive here only once retryWhen stops retrying, and they are
                        // passed on to the base observer's handling.
                        super.onError(t);
                    }
                });
    }

    /**
     * Same chain as the overload above, but it reports photoState as -1.
     */
    public void uploadFile(List<File> files) {
        mModel.uploadFile(files)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView))
                        mView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView))
                        mView.hideLoading();
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<FileInfoDTO>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FileInfoDTO>> result) {
                        if (result.getCode()==200){
                            if (NullUtil.isNotNull(mView))
                                mView.uploadFileSuccess(result.getData(),-1);

                        }else{
                            if (NullUtil.isNotNull(mView))
                                mView.message(result.getMsg());

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }



    /**
     * Submits p with the same chain; on code 200 the View gets whatever data the server returned,
     * typed only as Object.
     */
    public void putShenhe(ShenheParam p){
        mModel.putShenhe(p)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView))
                        mView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView))
                        mView.hideLoading();
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        if (result.getCode()==200){
                            if (NullUtil.isNotNull(mView))
                                mView.putShenheSuccess(result.getData());

                        }else{
                            if (NullUtil.isNotNull(mView))
                                mView.message(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取审核列表
     */
    public void getShenheList(Integer userId){
        // Fetches the list for the given user id rather than the id in MainConfig; the Model sends
        // a different last argument for this overload.
        mModel.getShenheList(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView))
                        mView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView))
                        mView.hideLoading();
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<RenzhengBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<RenzhengBean>> result) {
                        if (result.getCode()==200){
                            if (NullUtil.isNotNull(mView))
                                mView.getShenheListSuccess(result.getRows());

                        }else{
                            // A non-200 code is not shown as a message; the View receives an empty
                            // list, so a failed query looks the same as an empty one, while stream
                            // errors still go to the base observer.
                            if (NullUtil.isNotNull(mView))
                                mView.getShenheListSuccess(new ArrayList<>());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取审核列表
     */
    public void getShenheList(){
        // Uses the user id stored in MainConfig.userId; otherwise identical to the overload above,
        // including the empty-list fallback.
        mModel.getShenheList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView))
                        mView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView))
                        mView.hideLoading();
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<RenzhengBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<RenzhengBean>> result) {
                        if (result.getCode()==200){
                            if (NullUtil.isNotNull(mView))
                                mView.getShenheListSuccess(result.getRows());

                        }else{
                            if (NullUtil.isNotNull(mView))
                                mView.getShenheListSuccess(new ArrayList<>());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Deletes for the given user id; success calls deleteZizhiRenzhengSuccess with the server
     * data, and a non-200 code shows the message.
     */
    public void deleteZizhiRenzheng(int userId){

        mModel.deleteZizhiRenzheng(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView))
                        mView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView))
                        mView.hideLoading();
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        if (result.getCode()==200){
                            if (NullUtil.isNotNull(mView))
                                mView.deleteZizhiRenzhengSuccess(result.getData());

                        }else{
                            if (NullUtil.isNotNull(mView))
                                mView.message(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

}
