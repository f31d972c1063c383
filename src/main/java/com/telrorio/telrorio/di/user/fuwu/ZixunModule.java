/*
 * Dagger module that exposes the view passed to its constructor and wraps the parent component's
 * RepositoryManager in a new ZixunModel.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.ZixunConstant;
import com.telrorio.telrorio.mvp.user.fuwu.ZixunModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ZixunModule {

    ZixunConstant.View view;

    public ZixunModule(ZixunConstant.View view) {
        this.view = view;
    }

    @Provides
    ZixunConstant.View pView() {
        return view;
    }

    @Provides
    ZixunConstant.Model pModel(RepositoryManager manager) {
        // The method is unscoped, so every request creates a separate model instance.
        return new ZixunModel(manager);
    }
}
