/*
 * Defines the contract for a workbench screen. View lists the callbacks that deliver loaded data
 * or confirm actions. Model lists the requests, each returning an RxJava Observable of HttpResult,
 * except the paged demand list, which uses HttpResultRow. Most Model requests pair by name with a
 * View callback, such as getBanner with loadBannerSuccess or closeFanganfuwu on both sides.
 */
package com.telrorio.telrorio.mvp.gongzuotai;

import com.telrorio.telrorio.bean.BannerBean;
import com.telrorio.telrorio.bean.BaomingContentBean;
import com.telrorio.telrorio.bean.GongzuotaiCountBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.WorkMsgBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.param.BaomingParam;
import com.telrorio.telrorio.param.XuqiuChangeParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

/**
 * Not every pair lines up. getGuanggaoClick has no View callback, and the Model's getXuqiuPhone
 * returns data while the View method of the same name takes none. loadDemandPageListSuccess takes
 * both the list and an int total, and changeXuqiuStatusSuccess receives the result untyped as
 * Object.
 */
public interface GongzuotaiConstant {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /** 加载得到滚动消息 */
        void loadWorkRollMessageSuccess(List<WorkMsgBean> data);

        /** 加载得到Banner内容 */
        void loadBannerSuccess(List<BannerBean> data);

        /** 加载得到各菜单的数量 */
        void loadGongzuotaiCountSuccess(GongzuotaiCountBean data);

        /** 删除 */
        void deleteGongzuotaiSuccess();

        /** 加载得到报名内容 */
        void loadBaomingContentSuccess(BaomingContentBean data);

        /** 修改需求状态成功 */
        void changeXuqiuStatusSuccess(Object data);

        /** 加载得到已读状态 */
        void getIsReadSuccess(ReadMsgBean data);

        /** 加载需求列表 */
        void loadDemandPageListSuccess(List<XuqiuBean> result, int total);

        /* 关闭方案成功 */
        void closeFanganfuwu ();

        /* 交付方案成功 */
        void jiaofuFanganfuwu ();

        /* 支付方案成功 */
        void payFanganFuwu ();

        /* 获取需求联系方式 */
        void getXuqiuPhone();

    }

    //定义Model接口,处理请求数据和数据的业务关系,接口的实现类是GongzuotaiModel
    interface Model extends IModel {

        /** 加载需求列表 */
        Observable<HttpResultRow<List<XuqiuBean>>> getDemandPageList(XuqiuListParam param);

        /** 加载得到滚动消息 */
        Observable<HttpResult<List<WorkMsgBean>>> getWorkRollMessage();

        /** 加载得到Banner内容 */
        Observable<HttpResult<List<BannerBean>>> getBanner(int param);

        /** 广告点击 */
        Observable<HttpResult<Object>> getGuanggaoClick(String param);

        /** 加载得到各菜单的数量 */
        Observable<HttpResult<GongzuotaiCountBean>> getGongzuotaiCount(int id);

        /** 删除 */
        Observable<HttpResult<Object>> deleteGongzuotai(int id);

        /** 加载报名内容 */
        Observable<HttpResult<BaomingContentBean>> getBaomingContent(BaomingParam param);

        /** 修改需求状态 */
        Observable<HttpResult<Object>> changeXuqiuStatus(XuqiuChangeParam param);

        /** 查询已读状态 */
        Observable<HttpResult<ReadMsgBean>> getIsRead();

        /** 关闭方案 */
        Observable<HttpResult<Object>> closeFanganfuwu (Integer serviceId);

        /** 交付方案 */
        Observable<HttpResult<Object>> jiaofuFanganfuwu (Integer serviceId);

        /** 支付方案 */
        Observable<HttpResult<Object>> payFanganFuwu (Integer payType,Integer serviceId,String openId);

        /** 获取需求联系方式 */
        Observable<HttpResult<Object>> getXuqiuPhone (Integer serverId);

    }
}
