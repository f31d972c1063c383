/*
 * Binds the photo contract: the view is the constructor argument, and each model is a new
 * PhotoModel built on the graph's RepositoryManager.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.PhotoConstant;
import com.telrorio.telrorio.mvp.user.PhotoModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoModule {
    /**
     * Set once by the constructor and returned unchanged.
     */
    PhotoConstant.View view;

    public PhotoModule(PhotoConstant.View view) {
        this.view = view;
    }
    /**
     * 提供View
     * @return
     */
    @Provides
    PhotoConstant.View pView(){
        return this.view;
    }

    /**
     * 提供Model
     * @param manager
     * @return
     */
    @Provides
    PhotoConstant.Model pModel(RepositoryManager manager){
        // Unscoped, so every request creates a new PhotoModel.
        return new PhotoModel(manager);
    }
}
