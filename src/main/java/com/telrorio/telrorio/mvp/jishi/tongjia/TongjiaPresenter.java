/*
 * Drives the Tongjia requests. Each public method subscribes to one model call with io-thread
 * execution, a RetryWithDelay policy and main-thread delivery, and forwards a successful response
 * to the view. Most results go through loadSuccess tagged with an int, either the caller's type or
 * a fixed 0, while the seven-day series is turned into chart entries and date labels for
 * loadTongJia7Day. Success means MainConfig.RESULT_CODE_SUCCESS, except for today's price and the
 * seven-day series, which only need non-null data. Among responses that arrive with a non-success
 * code, only getJincaiJifen tells the view, through message.
 */
package com.telrorio.telrorio.mvp.jishi.tongjia;

import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.CopperPriceBean;
import com.telrorio.telrorio.bean.TongHistoryBean;
import com.telrorio.telrorio.bean.Tongjia7DayBean;
import com.telrorio.telrorio.bean.TongjiaDayInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.JingcaiParam;
import com.github.mikephil.charting.data.Entry;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TongjiaPresenter extends BasePresenter<TongjiaConstant.Model, TongjiaConstant.View> {

    /**
     * Field-injected by the factory after construction; none of the methods shown read it.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    @Inject
    public TongjiaPresenter(TongjiaConstant.Model model, TongjiaConstant.View rootView) {
        super(model, rootView);
    }

    //采铜参与涨跌
    public void tongjiaCaiZhangdie(JingcaiParam jingcaiParam) {
        // Reports success with a fixed type of 0, the same tag getJincaiJifen uses, so the view
        // receives both payloads under one tag.
        mModel.tongjiaCaiZhangdie(jingcaiParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS && mView != null) {
                            mView.loadSuccess(result.getData(), 0);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //采铜信息
    public void getJincaiInfo(int type) {
        // As in every method here, the io subscribeOn nearest the request carries the call, while
        // the later mainThread subscribeOn runs the doOnSubscribe hook on the main thread.
        mModel.getJincaiInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<TongjiaDayInfoBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<TongjiaDayInfoBean> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS && mView != null) {
                            // type is captured from the method argument, so the view sees whatever
                            // tag the caller chose; for example getJincaiInfo(2) ends in
                            // loadSuccess(data, 2).
                            mView.loadSuccess(result.getData(), type);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //当前铜价
    public void getTodaycCopperPrice(int type) {
        mModel.getTodaycCopperPrice()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<CopperPriceBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<CopperPriceBean> result) {
                        // The response code is never checked here: any response carrying data
                        // counts as success, and one without data is dropped with no call to the
                        // view.
                        if (NullUtil.isNotNull(result.getData()) && NullUtil.isNotNull(mView)) {
                            mView.loadSuccess(result.getData(), type);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //铜价7天均值
    public void getTongjiaPrice7Day() {
        mModel.getTongjiaPrice7Day()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<List<Tongjia7DayBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<Tongjia7DayBean>> result) {
                        // A response without data, or a detached view, leaves the chart untouched
                        // because nothing past this check runs.
                        if (NullUtil.isNotNull(result.getData()) && NullUtil.isNotNull(mView)) {
                            List<Entry> values = new ArrayList<>();
                            List<String> list_t = new ArrayList<>();
                            List<Tongjia7DayBean> history = result.getData();
                            if (NullUtil.isNotNull(history)) {
                                // Index x serves both as the chart x value and as the label
                                // position. For example, three beans yield entries (0, avg0), (1,
                                // avg1) and (2, avg2) plus three labels in the same order. An
                                // empty list still calls loadTongJia7Day, with two empty lists.
                                for (int x = 0; x < history.size(); x++) {
                                    // The average is narrowed to float because the chart library's
                                    // Entry holds float coordinates.
                                    values.add(new Entry(x, (float) history.get(x).getAverage()));
                                    // Through string concatenation, a null getMmDd value becomes
                                    // the label text "null" instead of throwing.
                                    list_t.add("" + history.get(x).getMmDd());
                                }
                                mView.loadTongJia7Day(values, list_t);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //往期采铜
    public void getJincaiHistory(int type) {
        mModel.getJincaiHistory()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<List<TongHistoryBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<TongHistoryBean>> result) {
                        // Only the code is checked, so a successful response is forwarded even
                        // when its data is null.
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS && NullUtil.isNotNull(mView)) {
                            mView.loadSuccess(result.getData(), type);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //领取积分
    public void getJincaiJifen(String attr) {
        mModel.getJincaiJifen(attr)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        // On success the view gets the data under type 0 followed by a fixed
                        // success message. On any other code it gets the server's msg text
                        // instead, and loadSuccess is skipped.
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (mView != null) {
                                mView.loadSuccess(result.getData(),0);
                                mView.message("领取成功!");
                            }
                        } else {
                            if (mView != null) {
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
}
