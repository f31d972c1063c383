/*
 * Hands out the view given at construction and a new QuanziModel built over the RepositoryManager
 * supplied by the dependency component. Both become inputs to the quanzi presenter.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.mvp.home.QuanziConstant;
import com.telrorio.telrorio.mvp.home.QuanziModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class QuanziModule {

    QuanziConstant.View view;

    public QuanziModule(QuanziConstant.View view) {
        this.view = view;
    }

    @Provides
    QuanziConstant.View pView() {
        return view;
    }

    @Provides
    QuanziConstant.Model pModel(RepositoryManager manager) {
        return new QuanziModel(manager);
    }
}
