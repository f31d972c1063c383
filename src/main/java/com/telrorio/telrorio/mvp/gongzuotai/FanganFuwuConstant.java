/*
 * Declares the contract for the Fangan fuwu screen: loading and closing an entry, uploading files
 * and then updating the file record, paying, delivering, and starting Alipay or Weixin payment
 * orders. The view has one callback for most model calls. The two close-payment calls have none,
 * and the Alipay and Weixin orders come back as a string and a WeiXinPayInfoBean respectively.
 */
package com.telrorio.telrorio.mvp.gongzuotai;

import com.telrorio.telrorio.bean.WeiXinPayInfoBean;
import com.telrorio.telrorio.bean.fangan.FanganFuwuDetailBean;
import com.telrorio.telrorio.param.AliPayParam;
import com.telrorio.telrorio.param.FIleParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface FanganFuwuConstant {

    interface View extends IView {
        void loadFanganfuwu(FanganFuwuDetailBean data);

        void closeFanganfuwu();

        /**
         * Uploaded files come back as FileInfoDTO entries, which the caller can then use when
         * building the FIleParam for updapteFile.
         */
        void uploadFileSuccess(List<FileInfoDTO> data);

        void updapteFile();

        void payFanganFuwu();

        void jiaofuFanganfuwu();

        void loadAliPayOrder(String data);

        void loadWeixinPayOrder(WeiXinPayInfoBean weiXinPayInfoBean);

        void paySuccessRefreshOrder();
    }

    interface Model extends IModel {
        Observable<HttpResult<FanganFuwuDetailBean>> getFanganfuwu(Integer id);

        Observable<HttpResult<Object>> closeFanganfuwu(Integer id);

        Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> list);

        Observable<HttpResult<Object>>  updapteFile(FIleParam params);

        /**
         * The model fixes the payment kind itself; callers supply only the struct id, user id and
         * app id.
         */
        Observable<HttpResult<Object>> payFanganFuwu(Integer structId, Integer userId, String appId);

        Observable<HttpResult<Object>> jiaofuFanganfuwu(Integer id);

        Observable<HttpResult<String>> getAlipayOrder(AliPayParam aliPayParam);

        Observable<HttpResult<WeiXinPayInfoBean>> getWeixinPayOrder(AliPayParam aliPayParam);

        /**
         * Called after a payment completes, passing the order number, the trade number and which
         * payment type was used.
         */
        Observable<HttpResult<Object>> paySuccessRefreshOrder(String orderNumber, String trandNo, String payType);

        /**
         * Both close calls take only the order number, one for each payment channel.
         */
        Observable<HttpResult<Object>> colsePayWx(String orderNumber);

        Observable<HttpResult<Object>> colsePayAli(String orderNumber);
    }
}
