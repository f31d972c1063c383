/*
 * Supplies the Tongjia view and model. The view is the instance given to the constructor, so one
 * module serves one view. Each pModel call builds a new TongjiaModel around the RepositoryManager
 * it receives.
 */
package com.telrorio.telrorio.di.jishi.tongjia;

import com.telrorio.telrorio.mvp.jishi.tongjia.TongjiaConstant;
import com.telrorio.telrorio.mvp.jishi.tongjia.TongjiaModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class TongjiaModule {
    TongjiaConstant.View view;

    public TongjiaModule(TongjiaConstant.View view) {
        this.view = view;
    }

    @Provides
    TongjiaConstant.View pView() {
        return this.view;
    }

    @Provides
    TongjiaConstant.Model pModel(RepositoryManager repositoryManager) {
        return new TongjiaModel(repositoryManager);
    }
}
