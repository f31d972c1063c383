/*
 * Presenter for the mini-shop screens that turns view requests into model calls and sends the
 * replies back to the view. Each request method builds the same RxJava chain: the model request
 * runs on the io scheduler, is retried under RetryWithDelay(1, 5), delivers on the Android main
 * thread, and ends in an ErrorHandleObserver built with mCompositeDisposable. Replies are sorted
 * by their HttpResult code. Code 200 reports success to the view, while some methods turn other
 * codes into popups that can open another screen. getPersonCenter also rewrites the shared static
 * flag MainConfig.isQiyeRenzheng, which other code can read after that reply arrives.
 */
package com.telrorio.telrorio.mvp.minishop;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsDetailBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.MiniShopParam;
import com.telrorio.telrorio.ui.minishop.MiniShopGoodsAddActivity;
import com.telrorio.telrorio.ui.user.JifenNewActivity;
import com.telrorio.telrorio.ui.user.renzheng.QiyeRenzhengActivity;
import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateV2Activity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.weight.MessageDialogBeautifulBgPopup;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.MessageDialogPopup;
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
 * 小店管理 主持者
 */
public class MiniShopManagePresenter extends BasePresenter<MiniShopManageConstant.Model, MiniShopManageConstant.View> {

    /**
     * Injected context used to build every popup and to start the screens those popups link to.
     * Each Intent started from it gets FLAG_ACTIVITY_NEW_TASK, which Android needs when
     * startActivity is called from a Context that is not an Activity.
     */
    @Inject
    Context mContext;
    /**
     * Dagger builds the presenter through this constructor and hands the model and view to
     * BasePresenter. The methods below reach them as mModel and mView, and mView is checked for
     * null before most uses because a reply can arrive after the view is gone.
     */
    @Inject
    public MiniShopManagePresenter(MiniShopManageConstant.Model model, MiniShopManageConstant.View rootView) {
        super(model, rootView);
    }


    /**
     * 获取小店商品列表
     * @param param
     */
    public void getMiniShopGoodsList(MiniShopParam param){
        // The first subscribeOn moves the network request to the io scheduler. The second, placed
        // below doOnSubscribe, makes that hook run on the main thread. observeOn then brings
        // onNext and onError back to the main thread so the view can be updated directly. The list
        // view receives a callback on success, on a non-200 code and on a thrown error, so it
        // always has a result to stop loading on.
        mModel.getMiniShopGoodsList(param)
                .subscribeOn(Schedulers.io())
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
                        // A code of 200 passes the server rows and total through unchanged. For
                        // example, a reply with three goods and total 12 shows three items and a
                        // total of 12, while code 500 leads to an empty list with total 0.
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadGoodListSuccess(result.getRows(),result.getTotal());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                // Sending an empty list with total 0 rather than nothing lets the
                                // view treat a failed page like an empty one.
                                mView.loadGoodListSuccess(new ArrayList<>(),0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the view receives
                        // the same empty result as a non-200 reply.
                        super.onError(e);
                        if (NullUtil.isNotNull(mView)) {
                            mView.loadGoodListSuccess(new ArrayList<>(),0);
                        }
                    }
                });
    }
    /**
     * 根据用户ID获取小店商品列表
     * @param userId
     */
    public void getMiniShopGoodsListByUserId(int userId){
        // Same chain and success handling as getMiniShopGoodsList, but keyed by a user id. The
        // onError below only defers to the base observer, so on a thrown error the view gets no
        // list callback at all.
        mModel.getMiniShopGoodsListByUserId(userId)
                .subscribeOn(Schedulers.io())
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
                        // Non-200 codes still produce an empty list with total 0, the same as in
                        // getMiniShopGoodsList.
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadGoodListSuccess(result.getRows(),result.getTotal());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadGoodListSuccess(new ArrayList<>(),0);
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
     * 微店申请
     */
    public void miniShopApply() {
        // Sends the shop application and maps each reply code to a different outcome. Code 200
        // shows a message and calls success. Codes 501, 502 and 504 show a two-button popup whose
        // second button opens another screen. Code 505, like any other code, shows a one-button
        // popup with the server message. None of the popup branches checks mView, because they are
        // built on mContext instead of the view.
        mModel.miniShopApply()
                .subscribeOn(Schedulers.io())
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
                    public void onNext(HttpResult<Object> objectHttpResult) {
                        if (objectHttpResult.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                // The message is shown before success(), so the view sees the text
                                // and then its success callback.
                                mView.message("申请成功");
                                mView.success();
                            }
                        }else if (objectHttpResult.getCode() == 501){
                            // Code 501 shows the server's own message text. The second button
                            // opens JifenNewActivity and then dismisses the popup.
                            MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                            popup.setPopupGravity(Gravity.CENTER);
                            popup.init("微店申请", objectHttpResult.getMsg(), "关闭", new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    // The close button only dismisses the popup. No request is
                                    // repeated and the view is not told.
                                    popup.dismiss();
                                }
                            }, "前往积分", new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    // The activity is started before the popup is dismissed, and
                                    // the popup object captured by this listener is the one being
                                    // shown.
                                    Intent intent = new Intent(mContext,JifenNewActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                    popup.dismiss();
                                }
                            });
                            popup.initColor(false,true);
                            popup.showPopupWindow();
                        }else if (objectHttpResult.getCode() == 502){
                            // Code 502 ignores the server message and shows a fixed text. Its
                            // second button leads to QiyeRenzhengActivity.
                            MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                            popup.setPopupGravity(Gravity.CENTER);
                            popup.init("微店申请", "您未完成企业认证，无法开通微店？", "关闭", new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    popup.dismiss();
                                }
                            }, "前往企业认证", new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    Intent intent = new Intent(mContext,QiyeRenzhengActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                    popup.dismiss();
                                }
                            });
                            popup.initColor(false,true);
                            popup.showPopupWindow();
                        }else if (objectHttpResult.getCode() == 504){
                            // Code 504 also uses fixed text and leads to UserFuwuUpdateV2Activity.
                            // miniShopOpen repeats this exact dialog for its own 504 reply.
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
                                    Intent intent = new Intent(mContext,UserFuwuUpdateV2Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                    popup.dismiss();
                                }
                            });
                            popup.initColor(false,true);
                            popup.showPopupWindow();
                        }else if (objectHttpResult.getCode() == 505){
                            // A single-button MessageDialogPopup carries the server message. Its
                            // only button dismisses it, so this branch ends without calling the
                            // view.
                            MessageDialogPopup popup = new MessageDialogPopup(mContext);
                            popup.setPopupGravity(Gravity.CENTER);
                            popup.init("微店申请", objectHttpResult.getMsg(), "确定", new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    popup.dismiss();
                                }
                            });
                            popup.showPopupWindow();
                        }else {
                            // Any code not listed above falls here and behaves the same as 505:
                            // the server message in a one-button popup.
                            MessageDialogPopup popup = new MessageDialogPopup(mContext);
                            popup.setPopupGravity(Gravity.CENTER);
                            popup.init("微店申请", objectHttpResult.getMsg(), "确定", new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    popup.dismiss();
                                }
                            });
                            popup.showPopupWindow();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }



    /**
     * 获取商品详情
     * @param goodsId   商品ID
     */
    public void getGoodsDetail(Integer goodsId){
        // Loads one goods item for the view. Only code 200 reaches the view. With code 200 and no
        // data, the view gets a fixed text through setData and success() is not called. With data,
        // setData receives the bean and success() follows. Any other code, or a thrown error,
        // leaves the view untouched apart from the base observer's handling.
        mModel.getGoodsDetail(goodsId)
                .subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleObserver<HttpResult<MiniShopGoodsDetailBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<MiniShopGoodsDetailBean> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                // A 200 reply with a null body is treated as an item that cannot
                                // be shown, not as an error, so success() is skipped.
                                if (NullUtil.isNull(result.getData())){
                                    mView.setData("商品异常，或违规已被下架！");
                                }else {
                                    mView.setData(result.getData());
                                    mView.success();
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
     * @param userId
     */
    public void getPersonCenter(int userId){
        // Loads the user's profile, refreshes the static enterprise-auth flag, and then hands the
        // profile to the view. Success is checked against MainConfig.RESULT_CODE_SUCCESS rather
        // than a literal 200. Both the flag update and the view calls sit inside the mView check,
        // so a reply that arrives after the view is gone leaves the flag unchanged.
        mModel.getPersonCenter(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> {
                    if (NullUtil.isNotNull(mView)) {
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<PersonInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<PersonInfoBean> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS){
                            if (NullUtil.isNotNull(mView)){
                                // The flag is reset before parsing so a value left from an earlier
                                // reply cannot survive. A null authType therefore leaves it false.
                                MainConfig.isQiyeRenzheng = false; //如果getAuthType 为空 是没有认证过的
                                if(NullUtil.isNotNull(result.getData().getAuthType())) {
                                    // authType is a comma-separated list and the flag turns true
                                    // if any element is exactly "0". For example, "1,0" splits
                                    // into ["1","0"] and sets it true, while "2" alone leaves it
                                    // false. Matching uses equals with no trimming, so in "1, 0"
                                    // the element " 0" does not match.
                                    String[] renzhengType = result.getData().getAuthType().split(",");
                                    if (NullUtil.isNotNull(renzhengType)) {
                                        for (int i = 0; i < renzhengType.length; i++) {
                                            if (renzhengType[i].equals("0")) {//企业认证成功
                                                MainConfig.isQiyeRenzheng = true;
                                            }
                                            if (renzhengType[i].equals("1")) {//个人认证成功
                                            }
                                            if (renzhengType[i].equals("2")) {//实名认证成功
                                            }
                                        }
                                    }
                                }
                                // The same profile object goes to the view twice, first through
                                // setData and then through userInfoSuccess, in that order.
                                mView.setData(result.getData());
                                mView.userInfoSuccess(result.getData());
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
     * Deletes the goods item with this id. On code 200 the view shows "删除成功" and then gets
     * success(). Other codes are dropped without any view call, and errors go only to the base
     * observer.
     */
    public void delete(int id){
        mModel.delete(id)
                .subscribeOn(Schedulers.io())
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
                                mView.message("删除成功");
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
     * Same pattern as delete for the shangjia request. On code 200 the view shows "商品已上架" and then
     * success(). Other codes produce no view callback.
     */
    public void shangjia(int id){
        mModel.shangjia(id)
                .subscribeOn(Schedulers.io())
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
                                mView.message("商品已上架");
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
     * Same pattern as delete for the xiajia request. On code 200 the view shows "商品已下架" and then
     * success(). Other codes produce no view callback.
     */
    public void xiajia(int id){
        mModel.xiajia(id)
                .subscribeOn(Schedulers.io())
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
                                mView.message("商品已下架");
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
     * Sends the close request and calls success() on code 200 without showing a message. Any other
     * code or error gives the view no callback beyond the base observer's handling.
     */
    public void miniShopClose(){
        mModel.miniShopClose()
                .subscribeOn(Schedulers.io())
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
     * 开启小店
     */
    public void miniShopOpen(){
        // Sends the shop-open request and shows a popup for most replies. On code 200, success()
        // is delayed until the user taps the popup's confirm button, so a dismissed or
        // never-tapped popup means the view is never told. Codes 501, 504 and 510 get two-button
        // popups that link to other screens. Any other code shows the server message through the
        // view. Unlike miniShopApply, every branch here runs only when mView is not null.
        mModel.miniShopOpen()
                .subscribeOn(Schedulers.io())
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
                                MessageDialogBeautifulBgPopup mPoup = new MessageDialogBeautifulBgPopup(mContext);
                                mPoup.init("提示", "店铺开启成功!", "确定", new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        mPoup.dismiss();
                                        // The popup is dismissed before success() so the view's
                                        // reaction happens with the dialog already closed.
                                        mView.success();
                                    }
                                });
                                mPoup.setLlBgDefalut2();
                                mPoup.setPopupGravity(Gravity.CENTER);
                                mPoup.showPopupWindow();

                            }
                        }
                        else {
                            if (NullUtil.isNotNull(mView)) {
                                if (result.getCode() == 501){
                                    // Code 501 shows the server's text with a button that opens
                                    // MiniShopGoodsAddActivity.
                                    MessageDialogBeautifulBgPopup mPoup = new MessageDialogBeautifulBgPopup(mContext);
                                    mPoup.init("无法开启", result.getMsg(), "取消", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            mPoup.dismiss();
                                        }
                                    }, "发布商品", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            // The popup is dismissed before the activity starts
                                            // here, the reverse of the order used in the other
                                            // link buttons.
                                            mPoup.dismiss();
                                            Intent intent = new Intent(mContext,MiniShopGoodsAddActivity.class);
                                            // setFlags replaces all flags, but the Intent is new
                                            // and has none, so the result matches the addFlags
                                            // calls elsewhere.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);

                                        }
                                    });
                                    mPoup.setLlBgDefalut2();
                                    mPoup.setPopupGravity(Gravity.CENTER);
                                    mPoup.showPopupWindow();
                                }
                                else if (result.getCode() == 504){
                                    // The 504 dialog is identical to the one in miniShopApply,
                                    // including its title and fixed text.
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
                                            Intent intent = new Intent(mContext,UserFuwuUpdateV2Activity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                            popup.dismiss();
                                        }
                                    });
                                    popup.initColor(false,true);
                                    popup.showPopupWindow();
                                }
                                else if (result.getCode() == 510){
                                    // Code 510 shows the server's text with a button that opens
                                    // JifenNewActivity, the same screen as the 501 case in
                                    // miniShopApply.
                                    MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                                    popup.setPopupGravity(Gravity.CENTER);
                                    popup.init("微店申请", result.getMsg(), "关闭", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            popup.dismiss();
                                        }
                                    }, "前往兑换", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            Intent intent = new Intent(mContext,JifenNewActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                            popup.dismiss();
                                        }
                                    });
                                    popup.initColor(false,true);
                                    popup.showPopupWindow();
                                }
                                else {
                                    // Unlisted codes skip popups and pass the server message to
                                    // the view. success() is not called in this case.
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
     * Sends the remark to the model's editShopDetail request and calls success() only on code 200.
     * Other codes and errors give the view no callback beyond the base observer's handling.
     */
    public void editeShopDetail(String remark) {
        mModel.editShopDetail(remark)
                .subscribeOn(Schedulers.io())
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
     * 立即联系 上报接口
     * @param id
     */
    public void lijilianxi(int id){
        // Sends the id through the model's lijilianxi request. The view's success() runs only for
        // code 200, and any other reply is ignored.
        mModel.lijilianxi(id)
                .subscribeOn(Schedulers.io())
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
}
