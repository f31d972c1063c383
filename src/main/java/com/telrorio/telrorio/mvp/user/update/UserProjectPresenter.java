/*
 * Runs the add, edit, delete, single lookup and list requests for project entries. Each public
 * method takes an Observable from the injected model and runs the request on the RxJava io
 * scheduler. It resubscribes through RetryWithDelay on failure, then hands a non-null response to
 * the matching success callback on the view, on the Android main thread. Every method except
 * queryProjectById also calls the view's showLoading and hideLoading around the request. mView is
 * null-checked before every call on it, and each observer is given the presenter's shared
 * mCompositeDisposable.
 */
package com.telrorio.telrorio.mvp.user.update;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.user.XiangmujingyanBean;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class UserProjectPresenter extends BasePresenter<UserProjectConstant.Model, UserProjectConstant.View> {

    @Inject
    @Named("default")
    SharedPreferences mShare;

    /**
     * Dagger builds the presenter through this constructor via
     * UserProjectPresenter_Factory.newInstance; model and view go to BasePresenter, and the
     * methods below read them back as mModel and mView.
     */
    @Inject
    public UserProjectPresenter(UserProjectConstant.Model model, UserProjectConstant.View view) {
        super(model, view);
    }

    /**
     * Sends the new entry through the model; a non-null response reaches the view as the whole
     * HttpResult through addProjectSuccess.
     */
    public void addProject(XiangmujingyanBean xiangmujingyanBean) {
        // The first subscribeOn puts the network call on io, while the later
        // subscribeOn(mainThread) only decides where subscription passes through the operators
        // below it, so showLoading runs on the main thread. Because doOnSubscribe sits below
        // retryWhen, the loading indicator is shown once, not again on each retry, and doFinally
        // hides it after success, error or disposal.
        mModel.addProject(xiangmujingyanBean)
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
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> iHttpResult) {
                        // A null response is dropped here and the view gets no success callback.
                        if (NullUtil.isNotNull(iHttpResult)) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.addProjectSuccess(iHttpResult);
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Only delegates, so any error reporting is whatever ErrorHandleObserver
                        // does; no view callback is added here.
                        super.onError(e);
                    }
                });
    }

    /**
     * Same pipeline and thread order as addProject, ending in editProjectSuccess with the raw
     * HttpResult.
     */
    public void editProject(XiangmujingyanBean xiangmujingyanBean){
        mModel.editProject(xiangmujingyanBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)){
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    if (NullUtil.isNotNull(mView)){
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> iHttpResult) {
                        if (NullUtil.isNotNull(iHttpResult)){
                            if (NullUtil.isNotNull(mView)){
                                mView.editProjectSuccess(iHttpResult);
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
     * Same pipeline again, keyed only by the entry id; a non-null response goes to
     * deleteProjectSuccess.
     */
    public void deleteProject(Integer id){
        mModel.deleteProject(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)){
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    if (NullUtil.isNotNull(mView)){
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> iHttpResult) {
                        if (NullUtil.isNotNull(iHttpResult)){
                            if (NullUtil.isNotNull(mView)){
                                mView.deleteProjectSuccess(iHttpResult);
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
     * The doOnSubscribe and doFinally lambdas here only evaluate the null check and discard its
     * result, so this query makes no showLoading or hideLoading call.
     */
    public void queryProjectById(Integer id) {
        mModel.queryProjectById(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<XiangmujingyanBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<XiangmujingyanBean> iHttpResult) {
                        if (NullUtil.isNotNull(iHttpResult)) {
                            if (NullUtil.isNotNull(mView)) {
                                // Unwraps the payload with getData(), so the view receives the
                                // bean itself rather than the HttpResult wrapper.
                                mView.queryProjectByIdSuccess(iHttpResult.getData());
                            }
                        } else {
                            // A null response shows a fixed text message through the view instead
                            // of calling the success callback.
                            if (NullUtil.isNotNull(mView)) {
                                mView.message("暂无相关数据");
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
     * Fetches the list for the given id with the same loading and thread handling as addProject;
     * the view receives the HttpResultRow wrapper unchanged.
     */
    public void queryProjectList(Integer id){
        mModel.queryProjectList(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)){
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    if (NullUtil.isNotNull(mView)){
                        mView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<XiangmujingyanBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<XiangmujingyanBean>> iHttpResultRow) {
                        if (NullUtil.isNotNull(iHttpResultRow)){
                            if (NullUtil.isNotNull(mView)){
                                mView.queryProjectListSuccess(iHttpResultRow);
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
