/*
 * Declares the contract between a data layer and a screen for loading, publishing, editing and
 * saving demand records and their related lists. Each Model method returns an RxJava Observable
 * that wraps its payload in HttpResult, except getBaomingList, which uses HttpResultRow. The View
 * methods take the unwrapped payloads, such as the JishiDetailBean from getDemandInfo or
 * getSaveXuqiu, and the Integer from publishDemand or editDemand.
 */
package com.telrorio.telrorio.mvp.jishi;

import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.JishiDetailBean;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.bean.fangan.FanganFuwuDetailBean;
import com.telrorio.telrorio.param.FabuParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.GongyingshangParam;
import com.telrorio.telrorio.param.ShoucangParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface FabuConstant {
    /**
     * Implemented by FabuModel, where each method issues exactly one ApiService call. No method
     * takes a callback, so results reach a caller only by subscribing to the returned Observable.
     */
    interface Model extends IModel {
        Observable<HttpResult<JishiDetailBean>> getDemandInfo(Integer demandId);

        Observable<HttpResult<List<FuwuBean>>> getServiceMoldList();

        Observable<HttpResult<List<TypeV4Bean>>> getServiceMoldListV4();

        Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> list);

        Observable<HttpResult<Integer>> publishDemand(FabuParam param);

        Observable<HttpResult<Integer>> editDemand(FabuParam param);

        Observable<HttpResult<Object>> addFanganfuwu(FabuParam param);

        Observable<HttpResult<Object>> shoucangXuqiu(ShoucangParam param);

        Observable<HttpResult<Object>> shoucangXuqiuCannel(ShoucangParam param);

        /**
         * This is the only Model method that returns HttpResultRow rather than HttpResult; the
         * paging values travel inside GongyingshangParam.
         */
        Observable<HttpResultRow<List<GongyingshangBean>>> getBaomingList(GongyingshangParam param);

        Observable<HttpResult<Object>> saveXuqiu(FabuParam param);
        Observable<HttpResult<Object>> saveFanganXuqiu(FabuParam param);

        Observable<HttpResult<JishiDetailBean>> getSaveXuqiu();
        Observable<HttpResult<FanganFuwuDetailBean>> getSaveFanganXuqiu();

        Observable<HttpResult<Object>> deleteSaveXuqiu();

        Observable<HttpResult<List<GongyingshangBean>>> getPinpaiRenzhengList(String brandName);
    }

    /**
     * Callbacks receive payloads already unwrapped from HttpResult. publishDemandSuccess takes an
     * Integer, matching the type returned by publishDemand and editDemand, while
     * publishFanganSuccess takes nothing, matching the Object result of addFanganfuwu.
     */
    interface View extends IView {
        void loadServiceMoldListSuccess(List<FuwuBean> fuwuBeans);
        void loadServiceMoldListV4Success(List<TypeV4Bean> fuwuBeans);
        void loadDemandInfoSuccess(JishiDetailBean demand);

        void uploadFileSuccess(List<FileInfoDTO> fileInfos);

        void publishDemandSuccess(Integer demandId);
        void publishFanganSuccess();

        /**
         * Receives only a refresh flag and a page number, with no list. The list contents arrive
         * through loadBaomingListSuccess, and an empty outcome through loadBaomingListNodata.
         */
        void loadFabuTuijianSucces(boolean isRefresh, int currentPage);

        void loadBaomingListNodata();

        void loadBaomingListSuccess(List<GongyingshangBean> tuijian);

        void shoucangXuqiuSuccess(Object response);

        void shoucangXuqiuCannelSuccess(Object response);

        void saveDemand();
        void getSaveDemand(JishiDetailBean demand);
        void getSaveFanganDemand(FanganFuwuDetailBean demand);

        void deleteDemand();
    }
}
