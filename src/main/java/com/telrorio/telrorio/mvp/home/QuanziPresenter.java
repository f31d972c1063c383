/*
 * Connects a QuanziConstant model to its view. Each public method starts one model request, runs
 * it on the IO scheduler with a RetryWithDelay retry policy, and moves back to the Android main
 * thread before handing the response to a view callback. A response counts as a success only when
 * its code is 200. On other codes, uploadFile, quanziFabu and the comment methods show the server
 * message through mView.message, while the other methods make no view call. Every view call is
 * guarded by a null check on mView, so results are discarded when mView is null. Transport errors
 * are left to ErrorHandleObserver, which receives the presenter's composite disposable.
 */
package com.telrorio.telrorio.mvp.home;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.CommentBean;
import com.telrorio.telrorio.bean.CommentCountBean;
import com.telrorio.telrorio.bean.quanzi.QuanziFabuParam;
import com.telrorio.telrorio.bean.quanzi.QuanziInfoBean;
import com.telrorio.telrorio.bean.quanzi.QuanziListParam;
import com.telrorio.telrorio.bean.quanzi.QuanziMsgBean;
import com.telrorio.telrorio.event.QuanziEvent;
import com.telrorio.telrorio.param.CommentPageParam;
import com.telrorio.telrorio.param.CommentParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class QuanziPresenter extends BasePresenter<QuanziConstant.Model, QuanziConstant.View> {
    /**
     * Filled by field injection after the constructor returns (see QuanziPresenter_Factory.get),
     * so it is still null inside the constructor. The "default" qualifier selects which
     * SharedPreferences binding Dagger supplies.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    /**
     * Model and view go to BasePresenter; the request methods below read them back through mModel
     * and mView.
     */
    @Inject
    public QuanziPresenter(QuanziConstant.Model model, QuanziConstant.View view) {
        super(model, view);
    }

    /**
     * Uploads the files and hands the returned file descriptors to mView.uploadFile with the
     * unchanged type, so the view can tell which upload a reply answers. On a non-200 reply the
     * caller's own list is cleared in place.
     */
    public void uploadFile(List<File> file, int type) {
        // Threading order matters. The first subscribeOn puts the model request on the IO
        // scheduler, the later subscribeOn(mainThread) makes doOnSubscribe run on the main thread,
        // and observeOn delivers onNext and terminal events there. retryWhen sits upstream of
        // doOnSubscribe, so a retry resubscribes only the request and showLoading still fires once
        // per call. Every other method repeats this chain.
        mModel.uploadFile(file)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    // The loading indicator is shown only when a view is present; doFinally below
                    // hides it on completion, error or disposal.
                    if (NullUtil.isNotNull(mView))
                        mView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView))
                        mView.hideLoading();
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<FileInfoDTO>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FileInfoDTO>> result) {
                        // Success is decided by code 200 alone; any other code takes the else
                        // branch even if data is present.
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.uploadFile(result.getData(), type);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(result.getMsg());
                                // Clearing happens only when a view is attached, so with mView
                                // null a failed upload leaves the caller's list untouched.
                                file.clear();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to ErrorHandleObserver, and no view method is called
                        // here; every method below handles errors the same way.
                        super.onError(e);

                    }
                });
    }

    /**
     * Sends a new post built from param. On code 200 the view gets a fixed success message and
     * success(), and a QuanziEvent is posted on the default EventBus so that other subscribers can
     * react. Otherwise the server message is shown.
     */
    public void quanziFabu(QuanziFabuParam param) {
        mModel.quanziFabu(param)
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
                        if (NullUtil.isNotNull(mView)) {
                            // The null check wraps both branches, so with no view attached even a
                            // successful post sends no QuanziEvent.
                            if (result.getCode() == 200) {
                                mView.message("发布成功");
                                mView.success();
                                EventBus.getDefault().post(new QuanziEvent());
                            } else {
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
     * Requests entries for param and passes row.getRows() to mView.setData; replies with other
     * codes cause no view call at all.
     */
    public void getQuanziList(QuanziListParam param) {
        mModel.quanziList(param)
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<QuanziInfoBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<QuanziInfoBean>> row) {
                        if (NullUtil.isNotNull(mView)) {
                            if (row.getCode() == 200) {
                                mView.setData(row.getRows());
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
     * Loads one entry by id and hands the single QuanziInfoBean to setData, the same view method
     * name the list requests use.
     */
    public void getQuanziDetail(Integer quanziId) {
        mModel.getQuanziDetail(quanziId)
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
                .subscribe(new ErrorHandleObserver<HttpResult<QuanziInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<QuanziInfoBean> result) {
                        if (NullUtil.isNotNull(mView)) {
                            if (result.getCode() == 200) {
                                mView.setData(result.getData());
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
     * Posts a comment; the view is told only addCommentSuccess, with no data, so any refresh of
     * the list or count has to be started separately, for example through getCommentList or
     * getCommentCount.
     */
    public void addComment(CommentParam param) {
        mModel.addComment(param)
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
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.addCommentSuccess();
                            }
                        } else {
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
     * Fetches comment totals for quanziId and passes the getAll and getPar values of the reply's
     * data to the view as two arguments.
     */
    public void getCommentCount(Integer quanziId) {
        mModel.getCommentCount(quanziId)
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
                .subscribe(new ErrorHandleObserver<HttpResult<CommentCountBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<CommentCountBean> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                // getData() is dereferenced twice with no null check, so a 200
                                // reply must carry a data object.
                                mView.getCommentCountSuccess(result.getData().getAll(),result.getData().getPar());
                            }
                        } else {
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
     * Loads the comment list for quanziId into getCommentListSuccess. getCommentPopupList makes
     * the same model call but reports to a different view method.
     */
    public void getCommentList(Integer quanziId) {
        mModel.getCommentList(quanziId)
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
                .subscribe(new ErrorHandleObserver<HttpResult<List<CommentBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<CommentBean>> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.getCommentListSuccess(result.getData());
                            }
                        } else {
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
     * Same request as getCommentList. isShow is captured by the observer and handed back unchanged
     * with the list, leaving the popup decision to the view.
     */
    public void getCommentPopupList(Integer quanziId, boolean isShow) {
        mModel.getCommentList(quanziId)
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
                .subscribe(new ErrorHandleObserver<HttpResult<List<CommentBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<CommentBean>> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.getPopupCommentListSuccess(result.getData(),isShow);
                            }
                        } else {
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
     * Deletes one comment by id. On 200 the view gets deleteCommentSuccess, but the id is not
     * passed back, so the view must track which comment it asked to remove.
     */
    public void deleteComment(Integer commentId) {
        mModel.deleteComment(commentId)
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
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.deleteCommentSuccess();
                            }
                        } else {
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
     * Fetches replies with param and returns them together with the CommentBean argument, so the
     * view knows which comment the list belongs to. The parameter is named like its class: in type
     * positions such as HttpResult<List<CommentBean>> the name still means the class, while in
     * expressions it means the argument.
     */
    public void getCommentTwoList(CommentPageParam param ,CommentBean CommentBean) {
        mModel.getCommentTwoList(param)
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
                .subscribe(new ErrorHandleObserver<HttpResult<List<CommentBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<CommentBean>> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.getCommentTwoListSuccess(result.getData(),CommentBean);
                            }
                        } else {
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
     * Sends a request for quanziId. On 200 it calls the same success() that getQuanziUnDianzan,
     * deleteQuanzi, getQuanziFenxiang and quanziFabu use, so the view cannot tell these replies
     * apart by the callback alone. Non-200 replies are dropped.
     */
    public void getQuanziDianzan(Integer quanziId) {
        mModel.getQuanziDianzan(quanziId)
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
                        if (NullUtil.isNotNull(mView)) {
                            if (result.getCode() == 200) {
                                mView.success();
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
     * Mirrors getQuanziDianzan but calls the model's getQuanziUnDianzan; only success() is
     * reported.
     */
    public void getQuanziUnDianzan(Integer quanziId) {
        mModel.getQuanziUnDianzan(quanziId)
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
                        if (NullUtil.isNotNull(mView)) {
                            if (result.getCode() == 200) {
                                mView.success();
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
     * Deletes the entry with quanziId. It calls success() on code 200 and nothing otherwise, and
     * unlike quanziFabu it posts no QuanziEvent.
     */
    public void deleteQuanzi(Integer quanziId) {
        mModel.deleteQuanzi(quanziId)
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
                        if (NullUtil.isNotNull(mView)) {
                            if (result.getCode() == 200) {
                                mView.success();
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
     * Sends quanziId through the model's getQuanziFenxiang; as with the calls above, only a 200
     * reply reaches the view, through success().
     */
    public void getQuanziFenxiang(Integer quanziId) {
        mModel.getQuanziFenxiang(quanziId)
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
                        if (NullUtil.isNotNull(mView)) {
                            if (result.getCode() == 200) {
                                mView.success();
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
     * Loads messages for formUserId and passes the rows to setData, the same view method the list
     * and detail requests use.
     */
    public void getQuanziMsgList(Integer formUserId) {
        // The second argument is fixed at 100 on every call, so callers cannot change it.
        mModel.getQuanziMsgList(formUserId,100)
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<QuanziMsgBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<QuanziMsgBean>> row) {
                        if (NullUtil.isNotNull(mView)) {
                            if (row.getCode() == 200) {
                                mView.setData(row.getRows());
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
