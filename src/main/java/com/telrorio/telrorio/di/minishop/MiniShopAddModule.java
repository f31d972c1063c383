/*
 * Supplies the view and model for adding goods. pView returns the view given to the constructor,
 * so one module serves one view. pModel builds a new MiniShopAddModel around the RepositoryManager
 * it receives.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.mvp.minishop.MiniShopAddConstant;
import com.telrorio.telrorio.mvp.minishop.MiniShopAddModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class MiniShopAddModule {
    MiniShopAddConstant.View view;

    public MiniShopAddModule(MiniShopAddConstant.View view) {
        this.view = view;
    }

    @Provides
    MiniShopAddConstant.View pView() {
        return this.view;
    }

    @Provides
    MiniShopAddConstant.Model pModel(RepositoryManager repositoryManager) {
        return new MiniShopAddModel(repositoryManager);
    }
}
