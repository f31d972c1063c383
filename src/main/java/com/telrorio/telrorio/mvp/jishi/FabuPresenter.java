/*
 * Presenter behind the demand-publishing screen. Each public method asks the model for one request
 * Observable, runs it on the io scheduler, retries it through RetryWithDelay, and delivers the
 * result to the view on the Android main thread. Every callback checks that mView is still present
 * before touching it, so a result that arrives after the view is gone is dropped. Only the detail,
 * upload, sign-up list and the two shoucang calls show and hide a loading indicator; the other
 * calls run without one. Publish, edit and addFanganfuwu share one failure path: it shows the
 * server message and opens JifenActivity when that message reports insufficient points.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.JishiDetailBean;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.bean.fangan.FanganFuwuDetailBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.FabuParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.GongyingshangParam;
import com.telrorio.telrorio.param.ShoucangParam;
import com.telrorio.telrorio.ui.user.JifenActivity;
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

public class FabuPresenter extends BasePresenter<FabuConstant.Model, FabuConstant.View> {

    /**
     * SharedPreferences bound under the "default" name. It is set by field injection after the
     * constructor returns, so it is still null inside the constructor.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;
    /**
     * Dagger supplies the model and view; they are handed to BasePresenter, whose mModel and mView
     * fields every method below reads.
     */
    @Inject
    public FabuPresenter(FabuConstant.Model model, FabuConstant.View view) {
        super(model, view);
    }

    /**
     * Loads one demand's detail by id while a loading indicator is shown. The response code is not
     * checked here: the view is called only when the data is non-null, so a response with no body
     * leaves the screen without a success callback.
     */
    public void getDemandInfo(Integer id){
        mModel.getDemandInfo(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) mView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) mView.hideLoading();
                })
                .subscribe(new ErrorHandleObserver<HttpResult<JishiDetailBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<JishiDetailBean> result) {
                        if (NullUtil.isNotNull(result.getData())) {
                            if (NullUtil.isNotNull(mView))
                                mView.loadDemandInfoSuccess(result.getData());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Error display and reporting are left to ErrorHandleObserver, which was
                        // given the presenter's composite disposable when it was created.
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the service categories. The view receives a filtered list, and only when the code
     * equals MainConfig.RESULT_CODE_SUCCESS; any other code produces no callback at all.
     */
    public void getServiceMoldList(){
        mModel.getServiceMoldList().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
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
                .subscribe(new ErrorHandleObserver<HttpResult<List<FuwuBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FuwuBean>> types) {
                        if (types.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            //过滤工程人才和项目招标
                            if (NullUtil.isNotNull(mView)){
                                // A new list is built so that the two excluded categories never
                                // reach the view. For example, a response of five categories with
                                // one named 工程人才 yields a list of four.
                                List<FuwuBean> list = new ArrayList<>();
                                for (int i=0;i<types.getData().size();i++){
                                    // Each category is kept unless its serviceName exactly equals
                                    // one of the two labels. Because equals is called on
                                    // getServiceName(), every entry is expected to carry a name.
                                    if (!types.getData().get(i).getServiceName().equals("工程人才") && !types.getData().get(i).getServiceName().equals("项目招标")){
                                        list.add(types.getData().get(i));
                                    }
                                }
                                mView.loadServiceMoldListSuccess(list);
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
     * V4 form of the category fetch. It returns TypeV4Bean items and checks for the same success
     * code.
     */
    public void getServiceMoldListV4(){
        mModel.getServiceMoldListV4().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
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
                .subscribe(new ErrorHandleObserver<HttpResult<List<TypeV4Bean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<TypeV4Bean>> types) {
                        if (types.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)){
                                // Every element is copied in order into a fresh list, so the view
                                // gets its own list rather than the response's list; nothing is
                                // filtered out here.
                                List<TypeV4Bean> list = new ArrayList<>();
                                for (int i=0;i<types.getData().size();i++){
                                    list.add(types.getData().get(i));
                                }
                                mView.loadServiceMoldListV4Success(list);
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
     * Uploads all the files in one request while the loading indicator is shown. Only code 200
     * counts as success, and the returned FileInfoDTO list is passed on as it is.
     */
    public void uploadFile(List<File> files) {
        mModel.uploadFile(files).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView)) mView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView)) mView.hideLoading();
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<FileInfoDTO>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<FileInfoDTO>> fileInfoDTOS) {
                        if (fileInfoDTOS.getCode() == 200) {
                            if (NullUtil.isNotNull(mView))
                                mView.uploadFileSuccess(fileInfoDTOS.getData());
                        } else {
                            // Any non-200 code shows the server's message instead, so the view
                            // hears about every response that arrives.
                            if (NullUtil.isNotNull(mView)) mView.message(fileInfoDTOS.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Submits a new demand. On code 200 the Integer in the response goes to publishDemandSuccess.
     * The Context is used only to start JifenActivity on failure.
     */
    public void publishDemand(FabuParam param, Context context){
        mModel.publishDemand(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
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
                .subscribe(new ErrorHandleObserver<HttpResult<Integer>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Integer> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView))
                                mView.publishDemandSuccess(result.getData());
                        } else {
                            if (NullUtil.isNotNull(mView)){
                                // The message is shown first. Then, if it contains the
                                // insufficient-points text 积分不足, the user is sent to
                                // JifenActivity.
                                mView.message(result.getMsg());
                                if (result.getMsg().contains("积分不足")){
                                    context.startActivity(new Intent(context, JifenActivity.class));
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
     * Sends the edited demand. Success is reported through publishDemandSuccess, the same callback
     * publish uses, so the view cannot tell an edit from a publish by the callback alone.
     */
    public void editDemand(FabuParam param,Context context){
        mModel.editDemand(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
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
                .subscribe(new ErrorHandleObserver<HttpResult<Integer>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<Integer> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView))
                                mView.publishDemandSuccess(result.getData());
                        } else {
                            if (NullUtil.isNotNull(mView)){
                                mView.message(result.getMsg());
                                // Same insufficient-points check as publishDemand, using the
                                // caller's Context to open JifenActivity.
                                if (result.getMsg().contains("积分不足")){
                                    context.startActivity(new Intent(context, JifenActivity.class));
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
     * Submits param through mModel.addFanganfuwu. The response body is HttpResult<Object> and is
     * not read, so publishFanganSuccess takes no argument.
     */
    public void addFanganfuwu(FabuParam param,Context context){
        mModel.addFanganfuwu(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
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
                            if (NullUtil.isNotNull(mView))
                                mView.publishFanganSuccess();
                        } else {
                            if (NullUtil.isNotNull(mView)){
                                mView.message(result.getMsg());
                                // A failure message containing 积分不足 also opens JifenActivity here,
                                // exactly as in publishDemand.
                                if (result.getMsg().contains("积分不足")){
                                    context.startActivity(new Intent(context, JifenActivity.class));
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
     * Loads a row-based list through HttpResultRow, with the loading indicator shown. The code is
     * not checked: non-null rows go to loadBaomingListSuccess and null rows go to
     * loadBaomingListNodata.
     */
    public void getBaomingList(GongyingshangParam param){
        mModel.getBaomingList(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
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
                .subscribe(new ErrorHandleObserver<HttpResultRow<List<GongyingshangBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResultRow<List<GongyingshangBean>> result) {
                        if (NullUtil.isNotNull(result.getRows())) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadBaomingListSuccess(result.getRows());
                            }
                        } else {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadBaomingListNodata();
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
     * Sends param through shoucangXuqiu with the loading indicator shown. On code 200 the whole
     * HttpResult, not just its data, is passed to the view; other codes produce no callback.
     */
    public void shoucangXuqiu(ShoucangParam param){
        mModel.shoucangXuqiu(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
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
                    public void onNext(HttpResult<Object> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView))
                                mView.shoucangXuqiuSuccess(result);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Counterpart of shoucangXuqiu that calls mModel.shoucangXuqiuCannel. It has the same loading
     * indicator, the same 200-only success and the same whole-result callback.
     */
    public void shoucangXuqiuCannel(ShoucangParam param){
        mModel.shoucangXuqiuCannel(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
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
                    public void onNext(HttpResult<Object> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView))
                                mView.shoucangXuqiuCannelSuccess(result);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Saves the form contents through saveXuqiu. On code 200 the view's saveDemand is called and
     * then the fixed confirmation text 保存成功 is shown; a non-200 response gives no feedback here.
     */
    public void saveXuqiu(FabuParam param){
        mModel.saveXuqiu(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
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
                                mView.saveDemand();
                                mView.message("保存成功");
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
     * Same flow as saveXuqiu, but sends param through saveFanganXuqiu and uses the same saveDemand
     * callback and confirmation text.
     */
    public void saveFanganXuqiu(FabuParam param){
        mModel.saveFanganXuqiu(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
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
                            if (NullUtil.isNotNull(mView)){
                                mView.saveDemand();
                                mView.message("保存成功");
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
     * Fetches a JishiDetailBean without any argument. Unlike getDemandInfo, the data is not
     * null-checked, so on code 200 getSaveDemand may receive null.
     */
    public void getSaveXuqiu(){
        mModel.getSaveXuqiu().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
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
                .subscribe(new ErrorHandleObserver<HttpResult<JishiDetailBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<JishiDetailBean> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView))
                                mView.getSaveDemand(result.getData());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * FanganFuwuDetailBean form of getSaveXuqiu. On code 200 it passes the data, unchecked, to
     * getSaveFanganDemand.
     */
    public void getSaveFanganXuqiu(){
        mModel.getSaveFanganXuqiu().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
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
                .subscribe(new ErrorHandleObserver<HttpResult<FanganFuwuDetailBean>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<FanganFuwuDetailBean> result) {
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView))
                                mView.getSaveFanganDemand(result.getData());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Calls deleteSaveXuqiu without any argument. The view's deleteDemand is called only on code
     * 200.
     */
    public void deleteSaveXuqiu(){
        mModel.deleteSaveXuqiu().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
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
                            if (NullUtil.isNotNull(mView)){
                                mView.deleteDemand();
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
     * Queries by brand. The returned list itself is never handed over; the view receives only
     * whether the data was non-null, plus xuqiuId. xuqiuId is echoed back unchanged so the view
     * can match the answer to the item that asked.
     */
    public void getPinpaiRenzhengList(String brand,int xuqiuId){
        mModel.getPinpaiRenzhengList(brand).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误进行重试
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
                .subscribe(new ErrorHandleObserver<HttpResult<List<GongyingshangBean>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<GongyingshangBean>> result) {
                        if (result.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
                            if (NullUtil.isNotNull(mView)){
                                mView.loadFabuTuijianSucces(NullUtil.isNotNull(result.getData()),xuqiuId);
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
