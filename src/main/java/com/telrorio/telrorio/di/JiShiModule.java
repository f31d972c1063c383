/*
 * Provides the JiShi view given to the constructor and a new JiShiModel over the supplied
 * RepositoryManager.
 */
package com.telrorio.telrorio.di;

import com.telrorio.telrorio.mvp.JiShiConstant;
import com.telrorio.telrorio.mvp.JiShiModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class JiShiModule {

    JiShiConstant.View view;


    public JiShiModule(JiShiConstant.View view) {
        this.view = view;
    }


    /**
     * Returns the constructor argument unchanged, so a null view only fails later, when injection
     * checks it.
     */
    @Provides
    JiShiConstant.View pView() {
        return this.view;
    }


    @Provides
    JiShiConstant.Model pModel(RepositoryManager repositoryManager) {
        return new JiShiModel(repositoryManager);
    }
}
