/*
 * Contract pairing a Model and a View. The Model returns request Observables: two invitation calls
 * that take parameter objects and a list lookup by a type string. The View receives results keyed
 * by a list position.
 */
package com.telrorio.telrorio.mvp.jishi;

import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.param.YaoqingAllParam;
import com.telrorio.telrorio.param.YaoqingToubiaoParam;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface FabuSuccessConstant {
    interface Model extends IModel{
        Observable<HttpResult<Object>> yaoqingToubiao(YaoqingToubiaoParam param);
        Observable<HttpResult<Object>> yaoqingToubiaoAll(YaoqingAllParam param);
        Observable<HttpResult<List<GongyingshangBean>>> getPinpaiRenzhengList(String type);
    }

    interface View extends IView {
        void yaoqingSuccess(int position);
        void loadSuccess(int position, Object object);
    }
}
