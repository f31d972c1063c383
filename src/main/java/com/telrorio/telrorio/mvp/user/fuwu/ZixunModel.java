/*
 * Implements the Zixun Model contract. Each call obtains the ApiService Retrofit interface from
 * the inherited repository manager, using one fixed base URL, and returns its Observable as is.
 * Nothing is sent until the presenter subscribes.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import com.telrorio.telrorio.bean.fuwu.ZixunBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.config.ApiService;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class ZixunModel extends BaseModel implements ZixunConstant.Model {

    public ZixunModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResultRow<List<ZixunBean>>> getZixunList(int offset, int limit) {
        // offset and limit are forwarded, followed by the same fixed 10 and false that the
        // Zhaotoubiao list request uses.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.host.example/").getZixunList(offset, limit, 10, false);
    }

    @Override
    public Observable<HttpResult<List<ZixunOptionBean>>> getZixunOption() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.host.example/").getZixunOption();
    }


    @Override
    public Observable<HttpResult<ZixunBean>> getZixunDetail(Integer id) {
        // The Integer id is handed to the service without any check.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.host.example/").getZixunDetail(id);
    }
}
