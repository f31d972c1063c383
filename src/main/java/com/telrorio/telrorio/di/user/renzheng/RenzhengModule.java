/*
 * Supplies two bindings for the component. pView returns the same view passed to the constructor
 * on every call, while pModel wraps the given repository manager in a new RenzhengModel each time.
 */
package com.telrorio.telrorio.di.user.renzheng;

import com.telrorio.telrorio.mvp.user.renzheng.RenzhengConstant;
import com.telrorio.telrorio.mvp.user.renzheng.RenzhengModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class RenzhengModule {
    RenzhengConstant.View view;

    public RenzhengModule(RenzhengConstant.View view) {
        this.view = view;
    }

    @Provides
    RenzhengConstant.View pView(){
        return view;
    }

    @Provides
    RenzhengConstant.Model pModel(RepositoryManager manager){
        return new RenzhengModel(manager);
    }
}
