/*
 * Binds, for the FabuSuccess graph, the view given to the constructor, returned as is each time,
 * and a fresh FabuSuccessModel wrapping the supplied RepositoryManager on every request.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.FabuSuccessConstant;
import com.telrorio.telrorio.mvp.jishi.FabuSuccessModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class FabuSuccessModule {
    FabuSuccessConstant.View view;

    public FabuSuccessModule(FabuSuccessConstant.View view) {
        this.view = view;
    }
    @Provides
    FabuSuccessConstant.View pView(){
        return view;
    }
    @Provides
    FabuSuccessConstant.Model pModel(RepositoryManager manager){
        return new FabuSuccessModel(manager);
    }
}
