/*
 * Presenter for the user profile screens. It sends requests through the injected model and hands
 * the results back to the view. Every public method builds the same RxJava chain: the request runs
 * on the io scheduler with RetryWithDelay, and results reach an ErrorHandleObserver on the Android
 * main thread. The handlers check the response (non-null data or rows, or a code of 200) and
 * null-check mView before calling the matching load or success method. The mini-shop methods share
 * mView.success and tell results apart by a request code. miniShopOpen also shows popups and
 * starts activities with the Context it is given.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;

import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.user.OtherUserPJDataBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.bean.user.PhotoInfoBean;
import com.telrorio.telrorio.bean.user.RenzhengBean;
import com.telrorio.telrorio.bean.user.XiangmujingyanBean;
import com.telrorio.telrorio.param.MiniShopParam;
import com.telrorio.telrorio.param.ShoucangParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.param.YaoqingToubiaoParam;
import com.telrorio.telrorio.ui.minishop.MiniShopGoodsAddActivity;
import com.telrorio.telrorio.ui.user.JifenNewActivity;
import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateV2Activity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.weight.MessageDialogBeautifulBgPopup;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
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
import javax.inject.Named;

/**
 * dagger2  presenter  逻辑层
 */

public class UserPresenter extends BasePresenter<UserConstant.Model, UserConstant.View> {
    /**
     * Set by field injection through UserPresenter_MembersInjector.injectMShare after the
     * constructor returns, so it is still null while the constructor runs. The "default" name must
     * match the qualifier on the SharedPreferences binding.
     */
    @Named("default")
    @Inject
    SharedPreferences mShare;
    /**
     * Request code that both goods-list methods pass to mView.success, so the view can tell goods
     * results from the mini-shop open and close results, which use 1.
     */
    public static final int code_goods = 0x000029;

    /**
     * Dagger calls this through UserPresenter_Factory. The model and view go to BasePresenter,
     * which supplies the mModel and mView used by every request method below.
     */
    @Inject
    public UserPresenter(UserConstant.Model model, UserConstant.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the photo list for userId and always hands the view a list: the returned rows, or an
     * empty list when the response has no rows.
     */
    public void getPhoto(int userId) {
        // The first subscribeOn, nearest the source, puts the request on the io scheduler. The
        // later subscribeOn(mainThread) only decides where the doOnSubscribe hook runs. observeOn
        // then moves onNext, onError and doFinally to the main thread, so the view may be touched
        // there; every method below repeats this chain.
        mModel.getPhoto(userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<PhotoInfoBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<PhotoInfoBean>> result) {
                        // A null rows list is replaced by a new empty list, so loadPhoto is never
                        // given null.
                        if (NullUtil.isNotNull(result.getRows())) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadPhoto(result.getRows());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                List<PhotoInfoBean> list = new ArrayList<>();
                                mView.loadPhoto(list);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failure gets only the base ErrorHandleObserver handling; no load method
                        // on the view is called.
                        super.onError(throwable);

                    }
                });
    }

    public void getPhotoNum(int userId) {
        // Runs the photo-count request through the same io and main-thread chain as getPhoto.
        mModel.getPhotoNum(userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Integer>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Integer> integerHttpResult) {
                        if (NullUtil.isNotNull(integerHttpResult.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                    }
                });
    }

    /**
     * Fetches the PersonInfoBean for userId. Unlike getPhoto and getXiangmujingli, a response with
     * null data makes no view call at all instead of passing an empty value.
     */
    public void getPersonCenter(int userId) {
        mModel.getPersonCenter(userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<PersonInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<PersonInfoBean> result) {
                        if (NullUtil.isNotNull(result.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadPersonCenter(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                    }
                });
    }

    public void getOtherUserPJData(int userId) {
        // Same pattern for OtherUserPJDataBean: the data reaches loadOtherUserPJData only when it
        // is not null, and failure leaves the view uncalled.
        mModel.getOtherUserPJData(userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<OtherUserPJDataBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<OtherUserPJDataBean> result) {
                        if (NullUtil.isNotNull(result.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadOtherUserPJData(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                    }
                });
    }

    public void getXiangmujingli(int userId) {
        // Like getPhoto, a null rows list becomes an empty XiangmujingyanBean list, so
        // loadXiangmujingli always gets a list.
        mModel.getXiangmujingli(userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<XiangmujingyanBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<XiangmujingyanBean>> result) {
                        if (NullUtil.isNotNull(result.getRows())) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadXiangmujingli(result.getRows());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                List<XiangmujingyanBean> list = new ArrayList<>();
                                mView.loadXiangmujingli(list);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                    }
                });
    }

    /**
     * 收藏
     */
    public void shoucang(ShoucangParam param) {
        // Only a response code of exactly 200 reaches the view, which gets the whole HttpResult.
        // Any other code, or a failure, makes no callback.
        mModel.shoucang(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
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
                                mView.shoucangSuccess(result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                    }
                });
    }

    /**
     * 取消收藏
     */
    public void shoucangCannel(ShoucangParam param) {
        // Reports through the same shoucangSuccess callback as shoucang, so the view gets an
        // identical call for adding and removing and must tell the two actions apart itself.
        mModel.shoucangCannel(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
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
                                mView.shoucangSuccess(result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                    }
                });
    }

    /**
     * 需求列表
     */
    public void getDemandPageList(XuqiuListParam param) {
        // The param is passed to the model as is, so paging and filters are decided by the caller.
        mModel.getDemandPageList(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<XuqiuBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<XuqiuBean>> result) {
                        // On a 200 response the view receives the rows of this page together with
                        // the total from the response. Other codes make no call.
                        if (NullUtil.isNotNull(result.getCode()) && result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadDemandPageListSuccess(result.getRows(), result.getTotal());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                    }
                });
    }

    /**
     * 邀请投标
     */
    public void yaoqingToubiao(YaoqingToubiaoParam param) {
        // The param is passed to the model as is.
        mModel.yaoqingToubiao(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        // On 200 only the server's message string goes to the view, so the text
                        // shown comes from the server rather than from the client.
                        if (NullUtil.isNotNull(result.getCode()) && result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.yaoqingToubiaoSuccess(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                    }
                });
    }

    /**
     * 获取认证审核列表
     */
    public void getShenheList(Integer page, Integer pageSize) {
        // page and pageSize go straight to the model, and the count computed below depends on
        // which page comes back.
        mModel.getShenheList(page, pageSize).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<RenzhengBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<RenzhengBean>> result) {
                        // Non-200 codes make no call, so the view keeps its previous count.
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                // The count starts at the server total and drops by one for each
                                // row of this page whose status is 4. For example, a total of 10
                                // with 3 returned rows, one of them status 4, gives 9. Only rows
                                // in the returned page are checked.
                                int simpleNum = result.getTotal();
                                for (int i = 0; i < result.getRows().size(); i++) {
                                    // 状态为4的记录不计入数量
                                    if (result.getRows().get(i).getStatus() == 4) {
                                        simpleNum--;
                                    }
                                }
                                mView.loadZizhiNum(simpleNum);
                            } else {
                                if (NullUtil.isNotNull(mView)) {
                                    mView.loadZizhiNum(0);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                    }
                });
    }

    /**
     * *************************************************微店模块****************************************************
     **/
    public void getMiniShopGoodsList(MiniShopParam param) {
        // The MiniShopParam is passed to the model as is, and the result is delivered under
        // code_goods.
        mModel.getMiniShopGoodsList(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<MiniShopGoodsBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<MiniShopGoodsBean>> result) {
                        // Both branches pass the result with code_goods, so the view also receives
                        // non-200 responses and must read the code itself.
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(result, code_goods);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(result, code_goods);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // On failure the view gets a null result with code_goods, so its success
                        // method has to accept null.
                        if (NullUtil.isNotNull(mView)) {
                            mView.success(null, code_goods);
                        }
                    }
                });
    }

    /*用户获取微店商品*/
    public void getMiniShopGoodsListByUserId(int userId) {
        // Same delivery as getMiniShopGoodsList, but the model selects the goods by userId instead
        // of by a MiniShopParam.
        mModel.getMiniShopGoodsListByUserId(userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<MiniShopGoodsBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<MiniShopGoodsBean>> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(result, code_goods);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(result, code_goods);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (NullUtil.isNotNull(mView)) {
                            mView.success(null, code_goods);
                        }
                    }
                });
    }

    /*关闭微店*/
    public void miniShopClose() {
        mModel.miniShopClose().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> infoHttpResult) {
                        // A 200 reports success with code 1 and no data. Any other code shows the
                        // server message through mView.message.
                        if (infoHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.success(null, 1);
                            }
                        } else if (NullUtil.isNotNull(mView)) {
                            mView.message(infoHttpResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                    }
                });
    }

    /*开启微店*/
    public void miniShopOpen(final Context mContext) {
        // mContext is captured by the popups and their button listeners. It is used to build them
        // and, after the response arrives, to start activities.
        mModel.miniShopOpen().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> infoHttpResult) {
                        // On 200 the view is not told at once. A confirmation popup is shown, and
                        // success(null, 1) is only called when the user taps its button.
                        if (infoHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                MessageDialogBeautifulBgPopup mPoup = new MessageDialogBeautifulBgPopup(mContext);
                                mPoup.init("提示", "店铺开启成功!", "确定", new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        // Dismiss first, then report with code 1, the same code
                                        // miniShopClose uses, so the view gets the same call after
                                        // opening and after closing.
                                        mPoup.dismiss();
                                        mView.success(null, 1);
                                    }
                                });
                                mPoup.setLlBgDefalut2();
                                mPoup.setPopupGravity(Gravity.CENTER);
                                mPoup.showPopupWindow();

                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                // Codes 501, 504 and 510 each get a two-button popup whose second
                                // button opens another screen. Any other code only shows the
                                // server message.
                                if (infoHttpResult.getCode() == 501) {
                                    MessageDialogBeautifulBgPopup mPoup = new MessageDialogBeautifulBgPopup(mContext);
                                    // For 501 the popup shows the server message. 取消 only closes
                                    // it, and 发布商品 closes it and opens MiniShopGoodsAddActivity.
                                    mPoup.init("无法开启", infoHttpResult.getMsg(), "取消", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            mPoup.dismiss();
                                        }
                                    }, "发布商品", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            mPoup.dismiss();
                                            //弹出一个弹窗  没有商品无法开启微店   立即添加按钮----跳转到添加商品------其他-----取消关闭弹窗
                                            Intent mIntent = new Intent(mContext, MiniShopGoodsAddActivity.class);
                                            // Android requires FLAG_ACTIVITY_NEW_TASK when
                                            // startActivity is called from a Context that is not
                                            // an Activity, so this launch works with either kind
                                            // of Context.
                                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(mIntent);
                                        }
                                    });
                                    mPoup.setLlBgDefalut2();
                                    mPoup.setPopupGravity(Gravity.CENTER);
                                    mPoup.showPopupWindow();
                                } else if (infoHttpResult.getCode() == 504) {
                                    // Unlike 501 and 510, the 504 popup uses fixed text instead of
                                    // the server message. Its second button opens
                                    // UserFuwuUpdateV2Activity.
                                    MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                                    popup.setPopupGravity(Gravity.CENTER);
                                    popup.init("微店申请", "您未选择服务标签，无法开通微店", "关闭", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            popup.dismiss();
                                        }
                                    }, "前往服务标签", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            // Here the activity is started before the popup is
                                            // dismissed, the reverse of the order in the 501
                                            // branch.
                                            Intent intent = new Intent(mContext, UserFuwuUpdateV2Activity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                            popup.dismiss();
                                        }
                                    });
                                    popup.initColor(false, true);
                                    popup.showPopupWindow();
                                } else if (infoHttpResult.getCode() == 510) {
                                    MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                                    popup.setPopupGravity(Gravity.CENTER);
                                    // For 510 the popup shows the server message, and its second
                                    // button opens JifenNewActivity.
                                    popup.init("微店申请",
                                            infoHttpResult.getMsg(),
                                            "关闭", new NoDoubleClickListener() {
                                                @Override
                                                protected void onNoDoubleClick(View v) {
                                                    popup.dismiss();
                                                }
                                            }, "前往兑换", new NoDoubleClickListener() {
                                                @Override
                                                protected void onNoDoubleClick(View v) {
                                                    Intent intent = new Intent(mContext, JifenNewActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    mContext.startActivity(intent);
                                                    popup.dismiss();
                                                }
                                            });
                                    popup.initColor(false, true);
                                    popup.showPopupWindow();
                                } else {
                                    if (NullUtil.isNotNull(mView)) {
                                        mView.message(infoHttpResult.getMsg());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Request failures get only the base handling; no popup is shown and the
                        // view is not called.
                        super.onError(throwable);
                    }
                });
    }

}
