/*
 * Provides the view it was constructed with and a model backed by the repository manager. pView
 * always returns that single stored view, while pModel creates a new PinpaiRenzhengModel on each
 * call.
 */
package com.telrorio.telrorio.di.user.service;

import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengConstant;
import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class PinpaiRenzhengModule {
    PinpaiRenzhengConstant.View view;

    public PinpaiRenzhengModule(PinpaiRenzhengConstant.View view) {
        this.view = view;
    }

    @Provides
    PinpaiRenzhengConstant.View pView(){
        return view;
    }

    @Provides
    PinpaiRenzhengConstant.Model pModel(RepositoryManager manager){
        return new PinpaiRenzhengModel(manager);
    }
}
