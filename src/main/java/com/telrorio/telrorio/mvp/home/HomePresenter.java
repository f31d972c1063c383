/*
 * Drives the home screen of an MVP Android app: each request method asks HomeConstant.Model for
 * one remote resource as an RxJava stream, runs the call off the main thread and hands the outcome
 * to HomeConstant.View on the main thread. Most results go straight to the view, but several set
 * static flags and a list imported from MainConfig (isLogin, isZiliaoWanzheng, isHaveMiniShop,
 * FUWU_LIST) or write to the injected SharedPreferences, so other screens read state that this
 * presenter sets. Two calls chain: a user-info reply that carries a user triggers getPersonCenter
 * with that user's id, and a successful guess submission triggers getJincaiInfo. Every
 * subscription hands mCompositeDisposable from BasePresenter to its ErrorHandleObserver, and every
 * onNext that touches the view first checks it for null.
 */
package com.telrorio.telrorio.mvp.home;

import android.content.SharedPreferences;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.CopperPriceBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.GoodsBean;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.MsgBean;
import com.telrorio.telrorio.bean.Tongjia7DayBean;
import com.telrorio.telrorio.bean.TongjiaDayInfoBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.bean.fuwu.ZixunBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.param.JingcaiParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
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

import static com.telrorio.telrorio.config.MainConfig.FUWU_LIST;
import static com.telrorio.telrorio.config.MainConfig.GUANGGAO_STR;
import static com.telrorio.telrorio.config.MainConfig.RESULT_CODE_SUCCESS;
import static com.telrorio.telrorio.config.MainConfig.isHaveMiniShop;
import static com.telrorio.telrorio.config.MainConfig.isLogin;
import static com.telrorio.telrorio.config.MainConfig.isZiliaoWanzheng;

/**
 * @Description: 首页presenter
 */
public class HomePresenter extends BasePresenter<HomeConstant.Model, HomeConstant.View> {

    /**跳转选项 招投标**/
    public static final int CODE_OPTION_ZHAOTOUBIAO=1;
    /**跳转选项 行业资讯**/
    public static final int CODE_OPTION_HANGYEZIXUN=2;
    /**跳转选项 精彩详情**/
    public static final int CODE_OPTION_JINGCAIXIANGQING=3;

    /**
     * Preferences bound under the name "default" and filled in by member injection after
     * construction; getGuanggaoList is the only method here that uses them, to cache ad data as a
     * string.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    /**
     * The injected model and view are passed to BasePresenter, and the request methods below reach
     * them as mModel and mView.
     */
    @Inject
    public HomePresenter(HomeConstant.Model model, HomeConstant.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取服务列表
     */
    public void getServiceMoldListSuccess(){
        // Fetches the service list. The subscribeOn(io) nearest the source decides where the model
        // call runs, so the request leaves the main thread; the later subscribeOn(mainThread)
        // affects only the operators between the two, such as doOnSubscribe, and
        // observeOn(mainThread) makes onNext and onError run where the view may be touched.
        // retryWhen hands each failure to RetryWithDelay, which decides whether to resubscribe
        // before onError is reached. Every method below repeats this chain.
        mModel.getServiceMoldListSuccess()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);})
                .subscribe(new ErrorHandleObserver<HttpResult<List<FuwuBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FuwuBean>> response) {
                        // Runs only when both the data and the view exist; with null data nothing
                        // is shown and FUWU_LIST keeps its previous contents.
                        if (NullUtil.isNotNull(response.getData()) && NullUtil.isNotNull(mView)) {
                            List<FuwuBean> myList = new ArrayList<>();
                            // Copies every entry except those whose service name equals one of
                            // three fixed strings, keeping server order; for example five entries
                            // with two excluded names leave three. equals is called on
                            // getServiceName(), so each entry must carry a non-null name.
                            for(int i = 0; i < response.getData().size(); i++){
                                if(!response.getData().get(i).getServiceName().equals("工程人才") && !response.getData().get(i).getServiceName().equals("项目招标") && !response.getData().get(i).getServiceName().equals("方案服务")){
                                    myList.add(response.getData().get(i));
                                }
                            }
                            FuwuBean fuwuBean1 = new FuwuBean();
                            fuwuBean1.setServiceName("投标报价");
                            fuwuBean1.setIconRes(R.drawable.ic_option_toubiaobaojia);
                            FuwuBean fuwuBean2 = new FuwuBean();
                            fuwuBean2.setServiceName("成本核算");
                            fuwuBean2.setIconRes(R.drawable.ic_option_chengbenhesuan);
                            FuwuBean fuwuBean3 = new FuwuBean();
                            fuwuBean3.setServiceName("技术方案");
                            fuwuBean3.setIconRes(R.drawable.ic_option_jishufangan);
                            FuwuBean fuwuBean4 = new FuwuBean();
                            fuwuBean4.setServiceName("电力设计");
                            fuwuBean4.setIconRes(R.drawable.ic_option_dianlisheji);

                            // Clearing before refilling the static FUWU_LIST means repeated calls
                            // replace its contents instead of adding duplicates; the shared list
                            // is updated before the view is told, so code reacting to the view
                            // callback already sees the new list.
                            FUWU_LIST.clear();
                            FUWU_LIST.addAll(myList);
                            // FUWU_LIST received its own copies of the references through addAll,
                            // so the view changing myList's membership does not change the shared
                            // list, though both point to the same bean objects.
                            mView.loadServiceMoldListSuccess(myList);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Error handling is left entirely to ErrorHandleObserver; the view is not
                        // told, so it keeps whatever it last showed.
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取首页信息滚动消息
     */
    public void getMarketRollMessage(){
        // Fetches the scrolling home messages and passes the list to the view unchanged.
        mModel.getMarketRollMessage()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<MsgBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<MsgBean>> response) {
                        // The response code is not checked here; any reply with non-null data is
                        // shown, and null data or a detached view means nothing happens.
                        if (NullUtil.isNotNull(response.getData()) && NullUtil.isNotNull(mView)) {
                            mView.loadMarketRollMessageSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     *  获取当日铜价格
     */
    public void getTodaycCopperPrice(){
        // Fetches today's price object and passes it to the view unchanged when both it and the
        // view exist.
        mModel.getTodaycCopperPrice()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<CopperPriceBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<CopperPriceBean> response) {
                        if (NullUtil.isNotNull(response.getData()) && NullUtil.isNotNull(mView)) {
                            mView.loadTodaycCopperPriceSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取需求列表
     * @param param
     */
    public void getDemandPageList(XuqiuListParam param){
        // Requests one page of the demand list; param goes to the model as given, so paging and
        // filters are decided by the caller.
        mModel.getDemandPageList(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<XuqiuBean>>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResultRow<List<XuqiuBean>> response) {
                        // The response code is checked here: success gives the view the rows
                        // together with the total count, and any other code shows the server's msg
                        // text instead.
                        if(response.getCode() == RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadDemandPageListSuccess(response.getRows(),response.getTotal());
                            }
                        }else{
                            if (NullUtil.isNotNull(mView)) {
                                mView.message(response.getMsg());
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
     * 请求用户信息
     */
    public void getUserInfo(){
        // Requests the user info; the reply is a bare UserInfoBean, not an HttpResult, so success
        // is judged only by getUser() being non-null.
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<UserInfoBean>(mCompositeDisposable) {
                    @Override
                    public void onNext(UserInfoBean data) {
                        if(NullUtil.isNotNull(data.getUser())) {
                            // isLogin is set true as soon as a user is present, even if the view
                            // is gone; a reply without a user leaves isLogin as it was.
                            isLogin = true;
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadUserInfoSuccess(data);

                                // Chains the person-center request with this user's id, which is
                                // what sets isHaveMiniShop; it is only started while the view is
                                // attached.
                                getPersonCenter(data.getUser().getUserId());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Any failure that still reaches onError after the retry policy marks the
                        // app as logged out.
                        isLogin = false;
                    }
                });



    }

    /**
     * 获取是否资料完善
     */
    public void getZiliao(){
        // Asks whether the profile is complete and stores the answer in isZiliaoWanzheng; no view
        // is involved, so callers read the flag later.
        mModel.getZiliao()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Boolean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Boolean> data) {
                        // Code 200 copies the server's answer into the flag; any other code, and
                        // any error below, sets it false, so the flag is true only after a
                        // successful reply says so.
                        if(data.getCode()==200) {
                            isZiliaoWanzheng = data.getData();
                        }else{
                            isZiliaoWanzheng = false;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isZiliaoWanzheng = false;
                    }
                });



    }

    /**
     * 广告列表
     */
    public void getGuanggaoList(){
        // Fetches the ad data and caches it; nothing is passed to the view.
        mModel.getGuanggaoList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<GuanggaoBean>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResult<GuanggaoBean> response) {
                        if (response.getCode()==RESULT_CODE_SUCCESS){
                            // Gson turns the GuanggaoBean into one JSON string so it fits a single
                            // preferences entry under GUANGGAO_STR; readers have to parse it back
                            // into GuanggaoBean.
                            String str =new  Gson().toJson(response.getData());
                            // commit() writes synchronously on the thread running onNext, here the
                            // main thread; the entry is replaced on each success, so only the
                            // latest ad data is kept.
                            mShare.edit().putString(GUANGGAO_STR,str).commit();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 统价猜涨跌
     * @param param
     */
    public void tongjiaCaiZhangdie(JingcaiParam param){
        // Submits a guess described by param to the model.
        mModel.tongjiaCaiZhangdie(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResult<Object> response) {
                        // On success the view is first told to refresh its guess state, then
                        // getJincaiInfo reloads the details, which arrive later through success
                        // with CODE_OPTION_JINGCAIXIANGQING; other codes are dropped without
                        // telling the view.
                        if(response.getCode()==RESULT_CODE_SUCCESS){
                            if(mView!=null){
                                mView.tongjiaCaiZhangdie();
                                getJincaiInfo();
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
     * 猜赢领积分
     */
    public void caiChenggongHuoquJifen(){
        // Claims points for a won guess; only a success code reaches the view.
        mModel.caiChenggongHuoquJifen()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResult<Object> response) {
                        if(response.getCode()==RESULT_CODE_SUCCESS){
                            if(mView!=null){
                                // The same refresh callback used after submitting a guess,
                                // followed by the server's msg text as user feedback.
                                mView.tongjiaCaiZhangdie();
                                mView.message(response.getMsg());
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
     * Follows the same flow as caiChenggongHuoquJifen but calls the model's chongxinyuce: on
     * success the view refreshes its guess state and shows the server's msg; other codes and
     * errors leave the view untouched.
     */
    public void chongxinyuce(){
        mModel.chongxinyuce()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> { NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResult<Object> response) {
                        if(response.getCode()==RESULT_CODE_SUCCESS){
                            if(mView!=null){
                                mView.tongjiaCaiZhangdie();
                                mView.message(response.getMsg());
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
     * Asks the server a yes/no question and calls showLeixiongPopup only when the code is success
     * and the answer is true.
     */
    public void isShouLeixing(){
        mModel.isShouLeixing()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Boolean>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResult<Boolean> response) {
                        if(response.getCode()==RESULT_CODE_SUCCESS){
                            if(mView!=null){
                                // The null check comes before auto-unboxing the Boolean, which
                                // would otherwise throw a NullPointerException; a null answer is
                                // treated like false.
                                if(response.getData()!=null && response.getData()) {
                                    mView.showLeixiongPopup();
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
     * 获取二级分类商品列表
     * @param param
     */
    public void getGoodsList(XuqiuListParam param){
        // Requests one page of goods for the category described by param.
        mModel.getGoodsList(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<GoodsBean>>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResultRow<List<GoodsBean>> response) {
                        if(response.getCode()==RESULT_CODE_SUCCESS){
                            if(NullUtil.isNotNull(mView) ){
                                // Rows and the total count are passed on together, as for the
                                // demand list.
                                mView.getGoodList(response.getRows(),response.getTotal());
                            }
                        }else{
                            if(NullUtil.isNotNull(mView)){

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if(NullUtil.isNotNull(mView)){

                        }
                    }
                });
    }


    /**
     * 行业资讯
     */
    public void getZixunList(){
        // Fetches the news list; only the rows go to the view, not the total.
        mModel.getZixunList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<ZixunBean>>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResultRow<List<ZixunBean>> response) {
                        if(response.getCode()==RESULT_CODE_SUCCESS){
                            if(NullUtil.isNotNull(mView) ){
                                mView.getZixunList(response.getRows());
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
     * 招投标信息
     */
    public void getZhaotoubiaoList(){
        // Fetches a second ZixunBean list and delivers it through the same mView.getZixunList
        // callback used by getZixunList, so the view receives both lists through one method with
        // no marker telling them apart.
        mModel.getZhaotoubiaoList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<ZixunBean>>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResultRow<List<ZixunBean>> response) {
                        if(response.getCode()==RESULT_CODE_SUCCESS){
                            if(NullUtil.isNotNull(mView) ){
                                mView.getZixunList(response.getRows());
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
     * 加载迷你商城
     */
    public void getHomeShop(){
        // Loads the supplier list for the home shop section.
        mModel.getMiniShopHome()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<GongyingshangBean>>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResult<List<GongyingshangBean>> response) {
                        if(response.getCode()==RESULT_CODE_SUCCESS){
                            if(NullUtil.isNotNull(mView)){
                                // The data is not null-checked on this path, so the view may
                                // receive null when the server sends a success code without data.
                                mView.getMiniShopHome(response.getData());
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
     * 个人中心信息
     */
    public void getPersonCenter(int userId){
        // Loads the person-center record for userId; its only effect is on the static
        // isHaveMiniShop flag. It is called from getUserInfo as well as directly.
        mModel.getPersonCenter(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<PersonInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<PersonInfoBean> data) {
                        if (NullUtil.isNotNull(data.getData()) && NullUtil.isNotNull(mView)) {
                            // getShop() equal to 1 sets the flag true and any other value, such as
                            // 0 or 2, sets it false; with null data, a detached view or a failed
                            // request the flag keeps its previous value.
                            if(data.getData().getShop()==1){
                                isHaveMiniShop = true;
                            }else{
                                isHaveMiniShop = false;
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
     * 点击广告
     */
    public void getGuanggaoClick(String adId){
        // Reports an ad click for adId to the model; the reply changes neither the view nor any
        // shared state.
        mModel.getGuanggaoClick(adId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResult<Object> response) {
                        if(response.getCode()==200){
                            if(NullUtil.isNotNull(mView)){

                            }
                        }else{
                            if(NullUtil.isNotNull(mView)){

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
     * 招投标选项
     */
    public void getZhaotoubiaoOption(){
        // Fetches a list of option entries; tagging it with CODE_OPTION_ZHAOTOUBIAO lets the
        // view's single success callback tell this payload apart from the other two sent to it.
        mModel.getZhaotoubiaoOption()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<ZixunOptionBean>>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResult<List<ZixunOptionBean>> response) {
                        if(response.getCode()==RESULT_CODE_SUCCESS){
                            if(NullUtil.isNotNull(mView)){
                                mView.success(response.getData(),CODE_OPTION_ZHAOTOUBIAO);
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
     * 资讯选项
     */
    public void getZixunOption(){
        // Same as getZhaotoubiaoOption but for a different option list, tagged
        // CODE_OPTION_HANGYEZIXUN so the shared success callback can route it.
        mModel.getZixunOption()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<ZixunOptionBean>>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResult<List<ZixunOptionBean>> response) {
                        if(response.getCode()==RESULT_CODE_SUCCESS){
                            if(NullUtil.isNotNull(mView)){
                                mView.success(response.getData(),CODE_OPTION_HANGYEZIXUN);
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
     * 图标下方统价七日信息
     */
    public void getTongjiaPrice7Day(){
        // Builds line-chart data for the seven-day average price shown below the chart.
        mModel.getTongjiaPrice7Day()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<Tongjia7DayBean>>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResult<List<Tongjia7DayBean>> response) {
                        if(NullUtil.isNotNull(response.getData()) && NullUtil.isNotNull(mView)) {
                            // entries and morenList are filled in step, so label i belongs to the
                            // point with x equal to i; for example averages 100.5 and 101.0 give
                            // Entry(0f, 100.5f) and Entry(1f, 101.0f), each paired with its day
                            // label. Casting the average to float keeps about seven significant
                            // digits.
                            List<Entry> entries = new ArrayList<>();
                            List<String> morenList = new ArrayList<>();
                            List<Tongjia7DayBean> data = response.getData();
                            if (NullUtil.isNotNull(data)) {
                                for (int i = 0; i < data.size(); i++) {
                                    entries.add(new Entry((float) i, (float) data.get(i).getAverage()));
                                    // String concatenation turns any getMmDd value into text, and
                                    // a null value becomes the text "null".
                                    morenList.add("" + data.get(i).getMmDd());
                                }
                                // Runs even for an empty list, in which case the view receives two
                                // empty lists.
                                mView.loadTongJia7Day(entries, morenList);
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
     * 统价猜涨跌首页用的精彩详情
     */
    public void getJincaiInfo(){
        // Fetches the guess details; it is called directly and after each successful submission in
        // tongjiaCaiZhangdie.
        mModel.getJincaiInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {NullUtil.isNotNull(mView);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {NullUtil.isNotNull(mView);
                })
                .subscribe(new ErrorHandleObserver<HttpResult<TongjiaDayInfoBean>>(mCompositeDisposable){

                    @Override
                    public void onNext(HttpResult<TongjiaDayInfoBean> response) {
                        if(response.getCode()==RESULT_CODE_SUCCESS){
                            if(mView!=null){
                                // The TongjiaDayInfoBean goes through the same success callback as
                                // the option lists, told apart by CODE_OPTION_JINGCAIXIANGQING;
                                // the data itself is not null-checked.
                                mView.success(response.getData(),CODE_OPTION_JINGCAIXIANGQING);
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
