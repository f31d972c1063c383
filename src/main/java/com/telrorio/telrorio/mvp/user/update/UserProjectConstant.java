/*
 * Contract for editing a user's project entries, held as XiangmujingyanBean. The Model adds, edits
 * and deletes projects, fetches one by id and lists them for a user, each as an RxJava Observable.
 * The View has one success callback per operation. Add, edit and delete return an HttpResult with
 * an untyped Object body, and the View's matching callbacks take a plain Object.
 */
package com.telrorio.telrorio.mvp.user.update;

import com.telrorio.telrorio.bean.user.XiangmujingyanBean;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

public interface UserProjectConstant {
    /**
     * A single-project lookup wraps the bean in HttpResult, while the per-user list uses
     * HttpResultRow.
     */
    interface Model extends IModel {
        /***
         * 新增项目
         *
         * @param mXiangmujingyanBean
         * @return
         */
        Observable<HttpResult<Object>> addProject(XiangmujingyanBean mXiangmujingyanBean);

        /***
         * 编辑项目
         *
         * @param mXiangmujingyanBean
         * @return
         */
        Observable<HttpResult<Object>> editProject(XiangmujingyanBean mXiangmujingyanBean);

        /***
         * 删除项目
         *
         * @param id
         * @return
         */
        Observable<HttpResult<Object>> deleteProject(Integer id);

        /***
         * 根据ID查询项目
         *
         * @param id
         * @return
         */
        Observable<HttpResult<XiangmujingyanBean>> queryProjectById(Integer id);

        /***
         * 查询项目
         *
         * @param userId
         * @return
         */
        Observable<HttpResultRow<List<XiangmujingyanBean>>> queryProjectList(Integer userId);
    }

    /**
     * queryProjectByIdSuccess receives the bean itself, while queryProjectListSuccess gets the
     * whole HttpResultRow wrapper.
     */
    interface View extends IView {
        /***
         * 新增项目成功
         *
         * @param bean
         */
        void addProjectSuccess(Object bean);

        /***
         * 编辑项目成功
         *
         * @param bean
         */
        void editProjectSuccess(Object bean);

        /***
         * 删除项目成功
         *
         * @param bean
         */
        void deleteProjectSuccess(Object bean);

        /***
         * 根据ID查询项目成功
         *
         * @param bean
         */
        void queryProjectByIdSuccess(XiangmujingyanBean bean);

        /***
         * 查询项目成功
         *
         * @param bean
         */
        void queryProjectListSuccess(HttpResultRow<List<XiangmujingyanBean>> bean);
    }
}
