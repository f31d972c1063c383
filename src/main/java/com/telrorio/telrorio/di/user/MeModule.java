/*
 * Binds the Me contract: the view comes from the constructor argument, and each model is a new
 * MeModel around the graph's RepositoryManager.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.MeConstant;
import com.telrorio.telrorio.mvp.user.MeModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class MeModule {
    /**
     * Stored once and returned as is by pView.
     */
    MeConstant.View view;

    public MeModule(MeConstant.View view) {
        this.view = view;
    }
    /**
     * 提供View
     * @return
     */
    @Provides
    MeConstant.View pView(){
        return this.view;
    }

    /**
     * 提供Model
     * @param manager
     * @return
     */
    @Provides
    MeConstant.Model pModel(RepositoryManager manager){
        // Unscoped, so every request gets a new MeModel.
        return new MeModel(manager);
    }
}
