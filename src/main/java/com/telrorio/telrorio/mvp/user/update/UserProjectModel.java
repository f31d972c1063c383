/*
 * Forwards each project operation to the matching ApiService method, fetched from the repository
 * manager with one fixed base address. Add and edit send the whole bean as a request body built by
 * the inherited getBody. Delete and single lookup pass just the id, and the list call passes the
 * user id.
 */
package com.telrorio.telrorio.mvp.user.update;

import com.telrorio.telrorio.bean.user.XiangmujingyanBean;
import com.telrorio.telrorio.config.ApiService;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class UserProjectModel extends BaseModel implements UserProjectConstant.Model {
    /**
     * The manager reaches the methods below through the inherited mRepositoryManager.
     */
    public UserProjectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<Object>> addProject(XiangmujingyanBean mXiangmujingyanBean) {
        // The service is looked up again on each call rather than stored in a field.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.portal.example/")
                .addProject(getBody(mXiangmujingyanBean));
    }

    @Override
    public Observable<HttpResult<Object>> editProject(XiangmujingyanBean mXiangmujingyanBean) {
        // The body is built as for add; only the ApiService method differs.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.portal.example/")
                .editProject(getBody(mXiangmujingyanBean));
    }

    @Override
    public Observable<HttpResult<Object>> deleteProject(Integer id) {
        // Delete sends only the id, with no request body.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.portal.example/")
                .deleteProject(id);
    }

    @Override
    public Observable<HttpResult<XiangmujingyanBean>> queryProjectById(Integer id) {
        // Returns the project wrapped in HttpResult, not the bean directly.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.portal.example/")
                .queryProjectById(id);
    }

    @Override
    public Observable<HttpResultRow<List<XiangmujingyanBean>>> queryProjectList(Integer userId) {
        // Lists the projects for userId in one HttpResultRow; no further arguments are passed.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.portal.example/")
                .queryProjectList(userId);
    }
}
