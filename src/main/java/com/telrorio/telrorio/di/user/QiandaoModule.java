/*
 * Binds the Qiandao contract: pView returns the view given at construction, and pModel wraps the
 * graph's RepositoryManager in a new QiandaoModel.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.QiandaoConstant;
import com.telrorio.telrorio.mvp.user.QiandaoModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class QiandaoModule {
    /**
     * Holds the single view handed to every consumer of this module.
     */
    QiandaoConstant.View view;

    public QiandaoModule(QiandaoConstant.View view) {
        this.view = view;
    }
    /**
     * 提供View
     * @return
     */
    @Provides
    QiandaoConstant.View pView(){
        return this.view;
    }

    /**
     * 提供Model
     * @param manager
     * @return
     */
    @Provides
    QiandaoConstant.Model pModel(RepositoryManager manager){
        // No scope annotation, so each injection request creates a separate QiandaoModel.
        return new QiandaoModel(manager);
    }
}
