/*
 * Supplies the album screen's bindings. The view binding is the object passed to the constructor,
 * and each model request wraps the given RepositoryManager in a new UserPhotoAlbumModel.
 */
package com.telrorio.telrorio.di.user.update;

import com.telrorio.telrorio.mvp.user.update.UserPhotoAlbumConstant;
import com.telrorio.telrorio.mvp.user.update.UserPhotoAlbumModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class UserPhotoAlbumModule {
    /**
     * This field holds the view that pView returns unchanged. Its factory throws if the value is
     * null.
     */
    UserPhotoAlbumConstant.View view;

    public UserPhotoAlbumModule(UserPhotoAlbumConstant.View view) {
        this.view = view;
    }

    @Provides
    UserPhotoAlbumConstant.View pView(){
        return view;
    }

    @Provides
    UserPhotoAlbumConstant.Model pModel(RepositoryManager manager){
        // A new model is built on every call, with no reuse between requests.
        return new UserPhotoAlbumModel(manager);
    }
}
