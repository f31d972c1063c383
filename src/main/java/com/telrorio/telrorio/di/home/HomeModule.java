/*
 * Supplies the view object passed in at construction, together with a HomeModel built over the
 * RepositoryManager that the dependency component provides. This gives the presenter both pieces
 * without the presenter having to create them.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.mvp.home.HomeConstant;
import com.telrorio.telrorio.mvp.home.HomeModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class HomeModule {

    HomeConstant.View view;

    public HomeModule(HomeConstant.View view) {
        this.view = view;
    }

    @Provides
    HomeConstant.View pView() {
        return view;
    }

    @Provides
    HomeConstant.Model pModel(RepositoryManager manager) {
        return new HomeModel(manager);
    }
}
