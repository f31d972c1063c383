/*
 * Fetches hot words for the search view. getHotWord runs the model request on the IO scheduler
 * with a RetryWithDelay policy, switches to the main thread and hands the list to loadHotWord.
 * Only a code 200 reply reaches the view, and only while a view is attached; errors go to
 * ErrorHandleObserver.
 */
package com.telrorio.telrorio.mvp.home;

import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchConstant.Model, SearchConstant.View> {
    @Inject
    public SearchPresenter(SearchConstant.Model model, SearchConstant.View view) {
        super(model, view);
    }

    /**
     * Uses the same scheduler order as QuanziPresenter: the request runs on IO, doOnSubscribe and
     * delivery happen on the main thread, and retries resubscribe only the request.
     */
    public void getHotWord() {
        mModel.getHotWord()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> {
                    if (NullUtil.isNotNull(mView))
                        return;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (NullUtil.isNotNull(mView))
                        return;
                })
                .subscribe(new ErrorHandleObserver<HttpResult<List<String>>>(mCompositeDisposable) {
                    @Override
                    public void onNext(HttpResult<List<String>> result) {
                        // Non-200 replies fall through without any view call, so the view shows no
                        // message for them.
                        if (result.getCode() == 200) {
                            if (NullUtil.isNotNull(mView)) {
                                mView.loadHotWord(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
