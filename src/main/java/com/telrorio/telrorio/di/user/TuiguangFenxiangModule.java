/*
 * Binds the TuiguangFenxiang contract: pView returns the view given at construction, and pModel
 * wraps the graph's RepositoryManager in a new TuiguangFenxiangModel.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.TuiguangFenxiangConstant;
import com.telrorio.telrorio.mvp.user.TuiguangFenxiangModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class TuiguangFenxiangModule {
    /**
     * The single view instance returned to every consumer of this module.
     */
    TuiguangFenxiangConstant.View view;

    public TuiguangFenxiangModule(TuiguangFenxiangConstant.View view) {
        this.view = view;
    }
    /**
     * 提供View
     * @return
     */
    @Provides
    TuiguangFenxiangConstant.View pView(){
        return this.view;
    }

    /**
     * 提供Model
     * @param manager
     * @return
     */
    @Provides
    TuiguangFenxiangConstant.Model pModel(RepositoryManager manager){
        // Carries no scope, so each injection request creates a distinct model instance.
        return new TuiguangFenxiangModel(manager);
    }
}
