/*
 * Supplies the header photo screen's bindings. The view binding is the object passed to the
 * constructor, and each model request wraps the given RepositoryManager in a new
 * UserHeaderPhotoModel.
 */
package com.telrorio.telrorio.di.user.update;

import com.telrorio.telrorio.mvp.user.update.UserHeaderPhotoConstant;
import com.telrorio.telrorio.mvp.user.update.UserHeaderPhotoModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class UserheaderPhotoModule {
    /**
     * This is handed out unchanged by pView, and its factory throws if it is null.
     */
    UserHeaderPhotoConstant.View view;

    public UserheaderPhotoModule(UserHeaderPhotoConstant.View view) {
        this.view = view;
    }

    @Provides
    UserHeaderPhotoConstant.View pView(){
        return view;
    }

    @Provides
    UserHeaderPhotoConstant.Model pModel(RepositoryManager manager){
        // A new model per call means repeated injections never share model state.
        return new UserHeaderPhotoModel(manager);
    }
}
