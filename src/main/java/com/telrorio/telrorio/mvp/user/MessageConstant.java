/*
 * Declares the contract between the message screen's view and model. The model offers three
 * message lists, each in a full form and a One form, plus the unread state and deletion. The view
 * receives each list, the unread state and a deletion by id.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.JifenMessageBean;
import com.telrorio.telrorio.bean.JishiMessageBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.SystemMessageBean;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

public interface MessageConstant {
    interface View extends IView {
        void getMsgSystemListSuccess(List<SystemMessageBean> rows);

        void getMsgMarketListSuccess(List<JishiMessageBean> rows);

        void getMsgIntegrelListSuccess(List<JifenMessageBean> rows);

        void getIsReadSuccess(ReadMsgBean readMsgBean);

        void deleteMsg(int id);

    }

    interface Model extends IModel {
        /**
         * The One variants share their full counterpart's return type; they differ only in the
         * argument the model passes on to the API.
         */
        Observable<HttpResultRow<List<SystemMessageBean>>> getMsgSystemList(int id);

        Observable<HttpResultRow<List<SystemMessageBean>>> getMsgSystemListOne(int id);

        Observable<HttpResultRow<List<JishiMessageBean>>> getMsgMarketList(int id);

        Observable<HttpResultRow<List<JishiMessageBean>>> getMsgMarketListOne(int id);


        Observable<HttpResultRow<List<JifenMessageBean>>> getMsgIntegrelList(int id);

        Observable<HttpResultRow<List<JifenMessageBean>>> getMsgIntegrelListOne(int id);

        /**
         * Same ReadMsgBean result type that MePresenter's getIsRead forwards to its own view.
         */
        Observable<HttpResult<ReadMsgBean>> getIsRead();

        Observable<HttpResult<Object>> deleteMsg(int id, int type);
    }
}
