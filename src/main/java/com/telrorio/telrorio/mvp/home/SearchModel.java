/*
 * Supplies hot words by asking the repository manager for an ApiService bound to a fixed base
 * address and returning that service's getHotWord call.
 */
package com.telrorio.telrorio.mvp.home;

import com.telrorio.telrorio.config.ApiService;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class SearchModel extends BaseModel implements SearchConstant.Model {
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<List<String>>> getHotWord() {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class, "https://www.market.example/")
                .getHotWord();
    }
}
