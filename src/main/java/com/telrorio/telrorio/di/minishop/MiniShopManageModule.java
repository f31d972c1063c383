/*
 * Supplies the shop-management view and model. pView returns the view passed to the constructor,
 * and every screen injected through one component shares that view. pModel builds a new
 * MiniShopManageModel around the given RepositoryManager.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.mvp.minishop.MiniShopManageConstant;
import com.telrorio.telrorio.mvp.minishop.MiniShopManageModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class MiniShopManageModule {
    MiniShopManageConstant.View view;

    public MiniShopManageModule(MiniShopManageConstant.View view) {
        this.view = view;
    }

    @Provides
    MiniShopManageConstant.View pView() {
        return this.view;
    }

    @Provides
    MiniShopManageConstant.Model pModel(RepositoryManager repositoryManager) {
        return new MiniShopManageModel(repositoryManager);
    }
}
