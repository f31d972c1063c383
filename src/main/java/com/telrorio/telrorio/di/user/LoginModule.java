/*
 * Binds the login contract: pView returns the view given at construction, and pModel wraps the
 * graph's RepositoryManager in a new LoginModel.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.LoginConstant;
import com.telrorio.telrorio.mvp.user.LoginModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    /**
     * Holds the single view that every injection through this module receives.
     */
    LoginConstant.View view;

    public LoginModule(LoginConstant.View view) {
        this.view = view;
    }
    /**
     * 提供View
     * @return
     */
    @Provides
    LoginConstant.View pView(){
        return this.view;
    }

    /**
     * 提供Model
     * @param manager
     * @return
     */
    @Provides
    LoginConstant.Model pModel(RepositoryManager manager){
        // No scope annotation, so each request creates a separate LoginModel.
        return new LoginModel(manager);
    }
}
