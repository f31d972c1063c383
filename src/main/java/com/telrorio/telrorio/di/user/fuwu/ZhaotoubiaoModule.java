/*
 * Dagger module that hands the graph the view given at construction and builds a ZhaotoubiaoModel
 * around the RepositoryManager supplied by the parent component.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.ZhaotoubiaoConstant;
import com.telrorio.telrorio.mvp.user.fuwu.ZhaotoubiaoModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ZhaotoubiaoModule {

    ZhaotoubiaoConstant.View view;

    public ZhaotoubiaoModule(ZhaotoubiaoConstant.View view) {
        this.view = view;
    }

    @Provides
    ZhaotoubiaoConstant.View pView() {
        return view;
    }

    @Provides
    ZhaotoubiaoConstant.Model pModel(RepositoryManager manager) {
        // The method has no scope annotation, so Dagger calls it, and creates a new model, on
        // every request.
        return new ZhaotoubiaoModel(manager);
    }
}
