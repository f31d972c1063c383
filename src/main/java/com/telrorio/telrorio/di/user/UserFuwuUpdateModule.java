/*
 * Binds the view handed in at construction and builds a UserFuwuUpdateModel from the repository
 * manager for the update component.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.UserFuwuUpdateConstant;
import com.telrorio.telrorio.mvp.user.UserFuwuUpdateModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class UserFuwuUpdateModule {
    UserFuwuUpdateConstant.View view;

    public UserFuwuUpdateModule(UserFuwuUpdateConstant.View view) {
        this.view = view;
    }

    @Provides
    UserFuwuUpdateConstant.View pView() {
        return view;
    }

    @Provides
    UserFuwuUpdateConstant.Model pModel(RepositoryManager manager) {
        return new UserFuwuUpdateModel(manager);
    }
}
