/*
 * Fetches message data over Retrofit. Each method obtains the ApiService for the same base URL
 * from the repository manager and returns the call's Observable without subscribing, leaving
 * scheduling, retries and result checks to the caller. For each message kind, the full and One
 * methods pass id and 1 the same way and differ only in the last argument: 999 for the full list
 * and 1 for the One variant.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.JifenMessageBean;
import com.telrorio.telrorio.bean.JishiMessageBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.SystemMessageBean;
import com.telrorio.telrorio.config.ApiService;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class MessageModel extends BaseModel implements MessageConstant.Model {

    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResultRow<List<SystemMessageBean>>> getMsgSystemList(int id) {
        // The service is obtained again on every call rather than kept in a field, so each request
        // goes through the repository manager.
        ApiService apiService = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/");
        // Arguments go in as id, 1, 999; changing the 999 here affects only the full system list,
        // not getMsgSystemListOne.
        return apiService.getMsgSystemList(id, 1, 999);
    }

    @Override
    public Observable<HttpResultRow<List<SystemMessageBean>>> getMsgSystemListOne(int id) {
        ApiService apiService = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/");
        // Same call as getMsgSystemList with 1 as the last argument.
        return apiService.getMsgSystemList(id, 1, 1);
    }

    @Override
    public Observable<HttpResultRow<List<JishiMessageBean>>> getMsgMarketList(int id) {
        ApiService apiService = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/");
        // The market list follows the same full and One pattern, with 999 here and 1 in
        // getMsgMarketListOne.
        return apiService.getMsgMarketList(id, 1, 999);
    }

    @Override
    public Observable<HttpResultRow<List<JishiMessageBean>>> getMsgMarketListOne(int id) {
        ApiService apiService = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/");
        return apiService.getMsgMarketList(id, 1, 1);
    }

    @Override
    public Observable<HttpResultRow<List<JifenMessageBean>>> getMsgIntegrelList(int id) {
        ApiService apiService = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/");
        // The integral list follows the same pattern, with 999 here and 1 in
        // getMsgIntegrelListOne.
        return apiService.getMsgIntegrelList(id, 1, 999);
    }

    @Override
    public Observable<HttpResultRow<List<JifenMessageBean>>> getMsgIntegrelListOne(int id) {
        ApiService apiService = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/");
        return apiService.getMsgIntegrelList(id, 1, 1);
    }


    @Override
    public Observable<HttpResult<ReadMsgBean>> getIsRead() {
        ApiService apiService = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/");
        // Takes no arguments; the returned Observable carries the unread state in HttpResult data.
        return apiService.getIsRead();
    }

    @Override
    public Observable<HttpResult<Object>> deleteMsg(int type, int id) {
        ApiService apiService = mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.market.example/");
        // Returns the raw HttpResult; deciding whether the deletion succeeded is left to the
        // caller.
        return apiService.deleteMsg(type, id);
    }
}
