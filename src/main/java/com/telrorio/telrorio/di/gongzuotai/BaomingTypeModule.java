/*
 * A Dagger module that keeps the view passed to its constructor and provides it. It also provides
 * a new BaomingTypeModel built on the RepositoryManager that the component supplies, so a
 * presenter can be built from both.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.mvp.gongzuotai.BaomingTypeConstant;
import com.telrorio.telrorio.mvp.gongzuotai.BaomingTypeModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class BaomingTypeModule {
    BaomingTypeConstant.View view;

    public BaomingTypeModule(BaomingTypeConstant.View view) {
        this.view = view;
    }

    @Provides
    BaomingTypeConstant.View pView() {
        return this.view;
    }

    @Provides
    BaomingTypeConstant.Model pModel(RepositoryManager repositoryManager) {
        return new BaomingTypeModel(repositoryManager);
    }
}
