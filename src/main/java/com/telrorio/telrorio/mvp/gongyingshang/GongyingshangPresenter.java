/*
 * Drives the supplier screen by subscribing to each Model Observable and translating responses
 * into View callbacks. Every method uses the same chain: the request runs on the io scheduler with
 * a RetryWithDelay(1, 5) retry, results are observed on the Android main thread, and an
 * ErrorHandleObserver tied to the presenter's composite disposable receives them. Success usually
 * means a non-null code equal to 200. The two service-type loaders also refill shared lists in
 * MainConfig, so other code that reads those lists sees the latest server data.
 */
package com.telrorio.telrorio.mvp.gongyingshang;

import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.GongyingshangParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.param.YaoqingToubiaoParam;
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

public class GongyingshangPresenter extends BasePresenter<GongyingshangConstant.Model, GongyingshangConstant.View> {
    @Inject
    public GongyingshangPresenter(GongyingshangConstant.Model model, GongyingshangConstant.View view) {
        super(model, view);
    }

    public void getGongyingshang(GongyingshangParam param) {
        // In RxJava the subscribeOn nearest the source decides where the request runs, so the
        // network call stays on io. The later main-thread subscribeOn only affects where
        // doOnSubscribe runs, and observeOn puts onNext and onError on the main thread, where the
        // View may be touched.
        mModel.getGongyingshang(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<GongyingshangBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<GongyingshangBean>> data) {
                        // Only a 200 code reaches the view, with isClean fixed at false. Any other
                        // code and any error leave the view without a callback.
                        if (NullUtil.isNotNull(data.getCode()) && data.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadGongyingshangSuccess(data.getRows(), data.getTotal(), false);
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
     * Unlike the one-argument version, this method always answers the view exactly once per
     * outcome, so a caller waiting on loadGongyingshangSuccess, for example to stop a refresh
     * indicator, is not left hanging.
     */
    public void getGongyingshang(GongyingshangParam param, boolean isClean) {
        mModel.getGongyingshang(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<GongyingshangBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<GongyingshangBean>> data) {
                        if (NullUtil.isNotNull(data.getCode()) && data.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadGongyingshangSuccess(data.getRows(), data.getTotal(), isClean);
                            }
                        } else {
                            // A non-200 response still forwards whatever rows and total the
                            // response holds, with the same isClean flag.
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadGongyingshangSuccess(data.getRows(), data.getTotal(), isClean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler runs first, then the view receives an empty list with
                        // count 0 so it can settle its state.
                        super.onError(t);
                        if (NullUtil.isNotNull(mView)) {
                            mView.loadGongyingshangSuccess(new ArrayList<>(), 0, isClean);
                        }
                    }
                });
    }

    public void getServiceMoldList() {
        mModel.getServiceMoldList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<List<FuwuBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FuwuBean>> data) {
                        // A null data payload is dropped silently, and then neither the view nor
                        // MainConfig.FUWU_LIST changes.
                        if (NullUtil.isNotNull(data.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                                List<FuwuBean> fuwuBeans = new ArrayList<>();
                                // Builds a new list that leaves out every entry whose service name
                                // equals the fixed string literal. For example, a server list of 5
                                // entries with one such entry becomes 4.
                                for (int i = 0; i < data.getData().size(); i++) {
                                    if (!data.getData().get(i).getServiceName().equals("工程人才")) {
                                        fuwuBeans.add(data.getData().get(i));
                                    }
                                }
                                // Clears and refills the shared list in place, so any holder of a
                                // reference to MainConfig.FUWU_LIST sees the filtered result, and
                                // it always matches what the view receives.
                                MainConfig.FUWU_LIST.clear();
                                MainConfig.FUWU_LIST.addAll(fuwuBeans);
                                mView.loadServiceMoldListSuccess(fuwuBeans);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void getServiceMoldListV4() {
        mModel.getServiceMoldListV4()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<List<TypeV4Bean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<TypeV4Bean>> data) {
                        if (NullUtil.isNotNull(data.getData())) {
                            if (NullUtil.isNotNull(mView)) {
                                // Copies the server list so the extra entry added below goes only
                                // to the view and not to the shared cache.
                                List<TypeV4Bean> list = new ArrayList<>();
                                list.addAll(data.getData());
                                // MainConfig.FUWU_V4_LIST gets the server entries alone. With 4
                                // server entries the cache holds 4 while the view receives 5.
                                MainConfig.FUWU_V4_LIST.clear();
                                MainConfig.FUWU_V4_LIST.addAll(list);

                                // Builds a synthetic entry with service id -999 and one group of
                                // three items in this order: ids 3, 0 and 1.
                                TypeV4Bean bean = new TypeV4Bean();
                                bean.setServiceName("认证信息");
                                bean.setServiceId(-999);
                                List<TypeV4Bean.GroupItemsDTO> groupItemsDTOS = new ArrayList<>();
                                TypeV4Bean.GroupItemsDTO groupItemsDTO = new TypeV4Bean.GroupItemsDTO();
                                groupItemsDTO.setGroup("认证信息");
                                List<TypeV4Bean.GroupItemsDTO.ValueDTO> valueDTOS = new ArrayList<>();
                                TypeV4Bean.GroupItemsDTO.ValueDTO dto1 = new TypeV4Bean.GroupItemsDTO.ValueDTO();
                                dto1.setServiceItemName("品牌认证");
                                dto1.setId(3);
                                valueDTOS.add(dto1);
                                TypeV4Bean.GroupItemsDTO.ValueDTO dto2 = new TypeV4Bean.GroupItemsDTO.ValueDTO();
                                dto2.setServiceItemName("企业认证");
                                dto2.setId(0);
                                valueDTOS.add(dto2);
                                TypeV4Bean.GroupItemsDTO.ValueDTO dto3 = new TypeV4Bean.GroupItemsDTO.ValueDTO();
                                dto3.setServiceItemName("实名认证");
                                dto3.setId(1);
                                valueDTOS.add(dto3);
                                groupItemsDTO.setValue(valueDTOS);
                                groupItemsDTOS.add(groupItemsDTO);
                                bean.setGroupItems(groupItemsDTOS);
                                // Inserting at index 0 puts the synthetic entry first, ahead of
                                // all server entries.
                                list.add(0, bean);

                                mView.loadServiceMoldListV4Success(list);
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                // A null payload yields an empty list for the view, and the shared
                                // V4 cache keeps its previous contents.
                                mView.loadServiceMoldListV4Success(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On error the view also gets an empty list. The shared cache is left as
                        // it was.
                        if (NullUtil.isNotNull(mView)) {
                            mView.loadServiceMoldListV4Success(new ArrayList<>());
                        }
                    }
                });
    }

    public void getDemandPageList(XuqiuListParam param) {
        mModel.getDemandPageList(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<XuqiuBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<XuqiuBean>> data) {
                        // Only a non-null 200 code reaches the view, so error codes and failures
                        // produce no callback for the demand list.
                        if (NullUtil.isNotNull(data.getCode()) && data.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadDemandPageListSuccess(data.getRows(), data.getTotal());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void yaoqingToubiao(YaoqingToubiaoParam param) {
        mModel.yaoqingToubiao(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> NullUtil.isNotNull(mView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> NullUtil.isNotNull(mView))
                .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> data) {
                        // On success the view receives the response's msg, not its data.
                        if (NullUtil.isNotNull(data.getCode()) && data.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.yaoqingToubiaoSuccess(data.getMsg());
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
     * Sends the click and reports to no one. Every branch leaves the view untouched, and errors go
     * only to the base ErrorHandleObserver handling.
     */
    public void getGuanggaoClick(String guanggaoId) {
        mModel.getGuanggaoClick(guanggaoId)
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
                }).subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Object> data) {
                        // getCode is compared without the null check that the other methods use.
                        if (data.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {

                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {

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
