/*
 * Dagger module for the mini shop screen. It returns the view given to its constructor, and it
 * builds a MiniShopModel around the RepositoryManager that the surrounding graph supplies.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.mvp.minishop.MiniShopConstant;
import com.telrorio.telrorio.mvp.minishop.MiniShopModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class MiniShopModule {

    /**
     * Set once in the constructor and returned as-is by pView. A null passed in is caught only by
     * the null check in MiniShopModule_PViewFactory.
     */
    MiniShopConstant.View view;


    public MiniShopModule(MiniShopConstant.View view) {
        this.view = view;
    }

    @Provides
    MiniShopConstant.View pView(){
        return view;
    }

    @Provides
    MiniShopConstant.Model pModel(RepositoryManager repositoryManager){
        return new MiniShopModel(repositoryManager);
    }
}
