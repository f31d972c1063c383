/*
 * Supplies the JiCai view given to the constructor and a JiCaiModel built from the shared
 * RepositoryManager, a new one per request.
 */
package com.telrorio.telrorio.di.jicai;

import com.telrorio.telrorio.mvp.jicai.JiCaiConstant;
import com.telrorio.telrorio.mvp.jicai.JiCaiModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class JiCaiModule {

    /**
     * Not null-checked here; a null view fails only later, when pView is read during injection.
     */
    JiCaiConstant.View view;

    public JiCaiModule(JiCaiConstant.View view) {
        this.view = view;
    }

    @Provides
    JiCaiConstant.View pView(){
        return this.view;
    }

    @Provides
    JiCaiConstant.Model pModel(RepositoryManager manager){
        return new JiCaiModel(manager);
    }

}
