/*
 * Binds two things for the Fabu graph: the view passed to the constructor, returned unchanged on
 * every request, and a FabuModel built around the supplied RepositoryManager, made anew on each
 * request.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.FabuConstant;
import com.telrorio.telrorio.mvp.jishi.FabuModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class FabuModule {
    FabuConstant.View view;

    public FabuModule(FabuConstant.View view) {
        this.view = view;
    }
    @Provides
    FabuConstant.View pView() {
        return view;
    }

    @Provides
    FabuConstant.Model pModel(RepositoryManager manager) {
        return new FabuModel(manager);
    }
}
