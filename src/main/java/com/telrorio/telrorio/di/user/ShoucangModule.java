/*
 * Binds the Shoucang contract: the view comes from the constructor argument, and each model is a
 * new ShoucangModel around the graph's RepositoryManager.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.ShoucangConstant;
import com.telrorio.telrorio.mvp.user.ShoucangModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ShoucangModule {
    /**
     * Stored once by the constructor and returned unchanged by pView.
     */
    ShoucangConstant.View view;

    public ShoucangModule(ShoucangConstant.View view) {
        this.view = view;
    }
    /**
     * 提供View
     * @return
     */
    @Provides
    ShoucangConstant.View pView(){
        return this.view;
    }

    /**
     * 提供Model
     * @param manager
     * @return
     */
    @Provides
    ShoucangConstant.Model pModel(RepositoryManager manager){
        // Unscoped, so every request produces a fresh ShoucangModel.
        return new ShoucangModel(manager);
    }
}
