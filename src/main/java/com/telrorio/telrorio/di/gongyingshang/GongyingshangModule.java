/*
 * Holds the view given to its constructor and provides it, along with a new GongyingshangModel
 * built on the injected RepositoryManager.
 */
package com.telrorio.telrorio.di.gongyingshang;

import com.telrorio.telrorio.mvp.gongyingshang.GongyingshangConstant;
import com.telrorio.telrorio.mvp.gongyingshang.GongyingshangModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class GongyingshangModule {

    GongyingshangConstant.View view;


    public GongyingshangModule(GongyingshangConstant.View view) {
        this.view = view;
    }


    @Provides
    GongyingshangConstant.View pView() {
        return this.view;
    }


    /**
     * The component's model() calls this once per fragment injection, so each fragment gets its
     * own model instance.
     */
    @Provides
    GongyingshangConstant.Model pModel(RepositoryManager repositoryManager) {
        return new GongyingshangModel(repositoryManager);
    }
}
