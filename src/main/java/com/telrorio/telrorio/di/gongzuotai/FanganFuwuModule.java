/*
 * A Dagger module that keeps the view passed to its constructor and provides it. It also provides
 * a new FanganFuwuModel built on the RepositoryManager that the component supplies, so a presenter
 * can be built from both.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.mvp.gongzuotai.FanganFuwuConstant;
import com.telrorio.telrorio.mvp.gongzuotai.FanganFuwuModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class FanganFuwuModule {
    FanganFuwuConstant.View view;

    public FanganFuwuModule(FanganFuwuConstant.View view) {
        this.view = view;
    }

    @Provides
    FanganFuwuConstant.View pView() {
        return this.view;
    }

    @Provides
    FanganFuwuConstant.Model pModel(RepositoryManager repositoryManager) {
        return new FanganFuwuModel(repositoryManager);
    }
}
