/*
 * Supplies the project screens' bindings. The view binding is the object given to the constructor,
 * and each model request wraps the supplied RepositoryManager in a new UserProjectModel.
 */
package com.telrorio.telrorio.di.user.update;

import com.telrorio.telrorio.mvp.user.update.UserProjectConstant;
import com.telrorio.telrorio.mvp.user.update.UserProjectModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class UserProjectModule {
    /**
     * This is returned as-is by pView for every injection that uses this module.
     */
    UserProjectConstant.View view;

    public UserProjectModule(UserProjectConstant.View view) {
        this.view = view;
    }

    @Provides
    UserProjectConstant.View pView(){
        return view;
    }

    @Provides
    UserProjectConstant.Model pModel(RepositoryManager manager){
        // Each call yields a distinct model, so the list and edit screens never share one.
        return new UserProjectModel(manager);
    }
}
