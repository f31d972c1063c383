/*
 * Binds the Jifen contract for Dagger: the view is the object given to the constructor, and each
 * model is a new JifenModel wrapping the graph's RepositoryManager.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.JifenConstant;
import com.telrorio.telrorio.mvp.user.JifenModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class JifenModule {
    /**
     * Set once by the constructor and returned unchanged by pView.
     */
    JifenConstant.View view;

    public JifenModule(JifenConstant.View view) {
        this.view = view;
    }
    /**
     * 提供View
     * @return
     */
    @Provides
    JifenConstant.View pView(){
        return this.view;
    }

    /**
     * 提供Model
     * @param manager
     * @return
     */
    @Provides
    JifenConstant.Model pModel(RepositoryManager manager){
        // Unscoped, so every injection request builds a fresh model.
        return new JifenModel(manager);
    }
}
