/*
 * A Dagger module that keeps the view passed to its constructor and provides it. It also provides
 * a new GongzuotaiModel built on the RepositoryManager that the component supplies, so a presenter
 * can be built from both.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.mvp.gongzuotai.GongzuotaiConstant;
import com.telrorio.telrorio.mvp.gongzuotai.GongzuotaiModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class GongzuotaiModule {
    GongzuotaiConstant.View view;

    public GongzuotaiModule(GongzuotaiConstant.View view) {
        this.view = view;
    }

    @Provides
    GongzuotaiConstant.View pView() {
        return this.view;
    }

    @Provides
    GongzuotaiConstant.Model pModel(RepositoryManager repositoryManager) {
        return new GongzuotaiModel(repositoryManager);
    }
}
