/*
 * Holds the view handed in by the caller and supplies it, along with a new SeviceModel built on
 * the RepositoryManager, to Dagger.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.SeviceConstant;
import com.telrorio.telrorio.mvp.user.fuwu.SeviceModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class SeviceModule {
    /**
     * Set once by the constructor and returned unchanged by pView().
     */
    SeviceConstant.View view;
    public SeviceModule(SeviceConstant.View view) {
        this.view = view;
    }
    @Provides
    SeviceConstant.View pView() {
        return  view;
    }
    @Provides
    SeviceConstant.Model pModel(RepositoryManager manager) {
        return  new SeviceModel(manager);
    }
}
