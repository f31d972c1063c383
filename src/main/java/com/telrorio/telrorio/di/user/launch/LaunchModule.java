/*
 * Dagger module that exposes the view given to its constructor and wraps the parent component's
 * RepositoryManager in a new LaunchModel.
 */
package com.telrorio.telrorio.di.user.launch;

import com.telrorio.telrorio.mvp.user.LaunchConstant;
import com.telrorio.telrorio.mvp.user.LaunchModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class LaunchModule {

    LaunchConstant.View view;

    public LaunchModule(LaunchConstant.View view) {
        this.view = view;
    }

    @Provides
    LaunchConstant.View pView() {
        return view;
    }

    @Provides
    LaunchConstant.Model pModel(RepositoryManager manager) {
        // The method is unscoped, so each request creates a separate model.
        return new LaunchModel(manager);
    }
}
