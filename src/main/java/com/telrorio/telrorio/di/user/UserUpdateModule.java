/*
 * Provides the update view supplied at construction, and a new UserUpdateModel built on the
 * repository manager for each model request.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.UserUpdateConstant;
import com.telrorio.telrorio.mvp.user.UserUpdateModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class UserUpdateModule {
    /**
     * Package-private and set only by the constructor; pView returns it unchanged.
     */
    UserUpdateConstant.View view;

    public UserUpdateModule(UserUpdateConstant.View view) {
        this.view = view;
    }

    @Provides
    UserUpdateConstant.View pView() {
        return view;
    }

    @Provides
    UserUpdateConstant.Model pModel(RepositoryManager manager) {
        return new UserUpdateModel(manager);
    }
}
