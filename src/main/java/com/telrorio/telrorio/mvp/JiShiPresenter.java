/*
 * Fetches data through the injected model and hands each result to the view: service categories,
 * scrolling messages, the day's copper price, paged demand lists, user info, advert data, and a
 * few calls whose success only refreshes the view or opens a popup. Every method builds the same
 * RxJava chain. The request runs on the io scheduler with RetryWithDelay wrapped around it.
 * Results are observed on the main thread and go to an ErrorHandleObserver built with
 * mCompositeDisposable. Some results also change shared state outside the view: the two static
 * service lists and the login flag in MainConfig, and an advert JSON string kept in the "default"
 * SharedPreferences. Each callback checks mView before using it, so a response that arrives
 * without a view attached is dropped.
 */
package com.telrorio.telrorio.mvp;

import android.content.SharedPreferences;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.CopperPriceBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.MsgBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.JingcaiParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.google.gson.Gson;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class JiShiPresenter extends BasePresenter<JiShiConstant.Model, JiShiConstant.View> {

    /**
     * Field-injected only after the constructor has returned (see JiShiPresenter_Factory.get), so
     * it is still null inside the constructor. getGuanggaoList is the only method here that writes
     * to it.
     */
    @Inject @Named("default") SharedPreferences mShare;

    @Inject
    public JiShiPresenter(JiShiConstant.Model model, JiShiConstant.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the service categories and drops every entry whose name equals one of three excluded
     * names. The rest goes both to MainConfig.FUWU_LIST and to the view. For example, five
     * categories of which two carry excluded names leave a three-item list in both places.
     */
    public void getServiceMoldListSuccess() {
        mModel.getServiceMoldListSuccess()
                .subscribeOn(Schedulers.io()) //在io线程执行网络请求
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //在主线程执行下面的操作
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<FuwuBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FuwuBean>> result) {
                        // Null data ends the callback here. The view gets no call and
                        // MainConfig.FUWU_LIST keeps whatever it held before.
                        if (NullUtil.isNotNull(result.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                                List<FuwuBean> tempList = new ArrayList<>();
                                // getServiceName() is called on each entry, so every entry needs a
                                // non-null name; otherwise equals throws a NullPointerException
                                // inside onNext.
                                for (int i = 0; i < result.getData().size(); i ++) {
                                    // An entry is kept only if its name matches none of the three.
                                    // The match is exact and case-sensitive, so a name with an
                                    // added space or a different spelling passes the filter.
                                    if (!result.getData().get(i).getServiceName().equals("工程人才") && !result.getData().get(i).getServiceName().equals("项目招标") && !result.getData().get(i).getServiceName().equals("方案服务")) {
                                        tempList.add(result.getData().get(i));
                                    }
                                }

                                FuwuBean fuwu1 = new FuwuBean();
                                fuwu1.setServiceName("投标报价");
                                fuwu1.setIconRes(R.drawable.ic_option_toubiaobaojia);
                                FuwuBean fuwu2 = new FuwuBean();
                                fuwu2.setServiceName("成本核算");
                                fuwu2.setIconRes(R.drawable.ic_option_chengbenhesuan);
                                FuwuBean fuwu3 = new FuwuBean();
                                fuwu3.setServiceName("技术方案");
                                fuwu3.setIconRes(R.drawable.ic_option_jishufangan);
                                FuwuBean fuwu4 = new FuwuBean();
                                fuwu4.setServiceName("电力设计");
                                fuwu4.setIconRes(R.drawable.ic_option_dianlisheji);

                                // Clearing before addAll replaces the shared list rather than
                                // appending to it, so repeated loads never duplicate entries.
                                // FUWU_LIST ends up holding the same bean objects as the list sent
                                // to the view.
                                MainConfig.FUWU_LIST.clear();
                                MainConfig.FUWU_LIST.addAll(tempList);

                                ((JiShiConstant.View) mView).loadServiceMoldListSuccess(tempList);
                            }
                        }
                    }

                    // Defers to ErrorHandleObserver's own handling. This presenter sends the view
                    // no error callback of its own.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Filters the same way as getServiceMoldListSuccess, but the result goes to
     * MainConfig.FUWU_MENU_LIST and to loadServiceMoldListMenuSuccess. The two shared lists are
     * therefore filled by separate requests and can differ if the two responses differ.
     */
    public void getServiceMoldListMenu() {
        mModel.getServiceMoldListMenu()
                .subscribeOn(Schedulers.io()) //在io线程执行网络请求
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //在主线程执行下面的操作
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<FuwuBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FuwuBean>> result) {
                        if (NullUtil.isNotNull(result.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                                List<FuwuBean> tempList = new ArrayList<>();
                                for (int i = 0; i < result.getData().size(); i ++) {
                                    if (!result.getData().get(i).getServiceName().equals("工程人才") && !result.getData().get(i).getServiceName().equals("项目招标") && !result.getData().get(i).getServiceName().equals("方案服务")) {
                                        tempList.add(result.getData().get(i));
                                    }
                                }

                                MainConfig.FUWU_MENU_LIST.clear();
                                MainConfig.FUWU_MENU_LIST.addAll(tempList);

                                ((JiShiConstant.View) mView).loadServiceMoldListMenuSuccess(tempList);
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
     * Passes the message list to the view unchanged. Null data is dropped without notifying the
     * view.
     */
    public void getMarketRollMessage() {
        mModel.getMarketRollMessage()
                .subscribeOn(Schedulers.io()) //在io线程执行网络请求
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //在主线程执行下面的操作
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<MsgBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<MsgBean>> result) {
                        if (NullUtil.isNotNull(result.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                                ((JiShiConstant.View) mView).loadMarketRollMessageSuccess(result.getData());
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
     * Fetches a single CopperPriceBean and forwards it as received.
     */
    public void getTodaycCopperPrice() {
        mModel.getTodaycCopperPrice()
                .subscribeOn(Schedulers.io()) //在io线程执行网络请求
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //在主线程执行下面的操作
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<CopperPriceBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<CopperPriceBean> result) {
                        // With null data no view call is made, so the view keeps whatever price it
                        // showed before.
                        if (NullUtil.isNotNull(result.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                                ((JiShiConstant.View) mView).loadTodaycCopperPriceSuccess(result.getData());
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
     * param is passed to the model unchanged. Unlike the HttpResult calls above, this one branches
     * on the response code rather than on null data.
     */
    public void getDemandPageList(XuqiuListParam param) {
        mModel.getDemandPageList(param)
                .subscribeOn(Schedulers.io()) //在io线程执行网络请求
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //在主线程执行下面的操作
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<XuqiuBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<XuqiuBean>> result) {
                        // On MainConfig.RESULT_CODE_SUCCESS the rows and the total count go to the
                        // view together. The rows are not null-checked here, so the view receives
                        // whatever getRows returns.
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                ((JiShiConstant.View) mView).loadDemandPageListSuccess(result.getRows(), result.getTotal());
                            }
                        } else {
                            // For any other code the view shows the message text taken from the
                            // response body.
                            if (NullUtil.isNotNull(mView)) {
                                ((JiShiConstant.View) mView).message(result.getMsg());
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
     * Loads the current user and keeps MainConfig.isLogin in step with the result. The flag
     * becomes true once a response carries a user and false when the request ends in onError. A
     * response without a user leaves the flag untouched and sends nothing to the view.
     */
    public void getUserInfo() {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io()) //在io线程执行网络请求
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //在主线程执行下面的操作
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribe(new ErrorHandleObserver<UserInfoBean>(mCompositeDisposable) {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        if (NullUtil.isNotNull(bean.getUser())) {
                            // Set before the view check, so the login flag changes even when no
                            // view is attached.
                            MainConfig.isLogin = true;
                            if (NullUtil.isNotNull(mView)) {
                                ((JiShiConstant.View) mView).loadUserInfoSuccess(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base error handling, so any error that reaches onError
                        // marks the user as logged out.
                        MainConfig.isLogin = false;
                    }
                });
    }

    /**
     * Fetches the advert data and caches it as a JSON string under MainConfig.GUANGGAO_STR in the
     * injected preferences. The view is not notified, so the data is only reachable by reading
     * that preference afterwards.
     */
    public void getGuanggaoList() {
        mModel.getGuanggaoList()
                .subscribeOn(Schedulers.io()) //在io线程执行网络请求
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //在主线程执行下面的操作
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<GuanggaoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<GuanggaoBean> result) {
                        // A non-success code leaves the previously cached JSON in place.
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            // commit() below writes synchronously, and this callback runs on the
                            // main thread, so the thread waits for the write to finish.
                            Gson gson = new Gson();
                            // Gson serialises whatever getData returns; a null data object is
                            // stored as the string "null" rather than removing the key.
                            String newjson = gson.toJson(result.getData());
                            //存储json字符串
                            mShare.edit().putString(MainConfig.GUANGGAO_STR, newjson).commit();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends the JingcaiParam to the model. On a success code the view refreshes through
     * tongjiaCaiZhangdie; any other code is ignored and no message is shown.
     */
    public void tongjiaCaiZhangdie(JingcaiParam param) {
        mModel.tongjiaCaiZhangdie(param)
                .subscribeOn(Schedulers.io()) //在io线程执行网络请求
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //在主线程执行下面的操作
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (mView != null) {
                                ((JiShiConstant.View) mView).tongjiaCaiZhangdie();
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
     * Takes no parameter. On success it shares tongjiaCaiZhangdie's view callback and then also
     * shows the server message; other codes are silent.
     */
    public void caiChenggongHuoquJifen() {
        mModel.caiChenggongHuoquJifen()
                .subscribeOn(Schedulers.io()) //在io线程执行网络请求
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //在主线程执行下面的操作
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (mView != null) {
                                ((JiShiConstant.View) mView).tongjiaCaiZhangdie();
                                ((JiShiConstant.View) mView).message(result.getMsg());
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
     * Handled exactly like caiChenggongHuoquJifen: on success the view refreshes through
     * tongjiaCaiZhangdie, then the server message is shown.
     */
    public void chongxinyuce() {
        mModel.chongxinyuce()
                .subscribeOn(Schedulers.io()) //在io线程执行网络请求
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //在主线程执行下面的操作
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (mView != null) {
                                ((JiShiConstant.View) mView).tongjiaCaiZhangdie();
                                ((JiShiConstant.View) mView).message(result.getMsg());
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
     * Asks the server for a Boolean and opens the popup only when it is true. False, null data or
     * a non-success code all leave the view untouched.
     */
    public void isShouLeixing() {
        mModel.isShouLeixing()
                .subscribeOn(Schedulers.io()) //在io线程执行网络请求
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //在主线程执行下面的操作
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Boolean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Boolean> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            // The null check has to come before the Boolean is unboxed in the next
                            // if; a null value there would throw a NullPointerException.
                            if (mView != null && result.getData() != null) {
                                if (result.getData()) {
                                    ((JiShiConstant.View) mView).showLeixiongPopup();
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
     * 广告点击
     */
    public void getGuanggaoClick(String guanggaoId) {
        // Reports the advert click for the given id. The response is not passed on to the view in
        // either branch, and errors go only to the base onError.
        mModel.getGuanggaoClick(guanggaoId)
                .subscribeOn(Schedulers.io()) //在io线程执行网络请求
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //在主线程执行下面的操作
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (NullUtil.isNotNull(mView)) {
                        }
                    }
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {

                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {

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
