/*
 * Supplies the view and model used to build XunshangjiPresenter. The view is whatever the caller
 * passed to the constructor. Each model request wraps the given RepositoryManager in a new
 * XunshangjiModel.
 */
package com.telrorio.telrorio.di.xunshangji;

import com.telrorio.telrorio.mvp.xunshangji.XunshangjiConstant;
import com.telrorio.telrorio.mvp.xunshangji.XunshangjiModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class XunshangjiModule {
    XunshangjiConstant.View view;

    public XunshangjiModule(XunshangjiConstant.View view) {
        this.view = view;
    }

    @Provides
    XunshangjiConstant.View pView(){
        return this.view;
    }


    @Provides
    XunshangjiConstant.Model pModel(RepositoryManager manager){
        return new XunshangjiModel(manager);
    }


}
