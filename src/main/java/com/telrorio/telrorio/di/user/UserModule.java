/*
 * Supplies UserComponent with the view given to the constructor and a UserModel built on the
 * repository manager.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.UserConstant;
import com.telrorio.telrorio.mvp.user.UserModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class UserModule {
    UserConstant.View view;

    /**
     * There is no no-argument constructor, so the module instance must be passed to the component
     * builder.
     */
    public UserModule(UserConstant.View view) {
        this.view = view;
    }

    @Provides
    UserConstant.View pView() {
        return view;
    }

    @Provides
    UserConstant.Model pModel(RepositoryManager manager) {
        return new UserModel(manager);
    }
}
