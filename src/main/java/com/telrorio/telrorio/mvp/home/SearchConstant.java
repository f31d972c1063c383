/*
 * Contract between the search model and view: the model returns an Observable of an HttpResult
 * wrapping a list of strings, and the view receives that list through loadHotWord.
 */
package com.telrorio.telrorio.mvp.home;

import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface SearchConstant {
    interface Model extends IModel {
        Observable<HttpResult<List<String>>> getHotWord();
    }

    interface View extends IView {
        void loadHotWord(List<String> lists);
    }
}
