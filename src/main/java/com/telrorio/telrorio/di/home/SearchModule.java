/*
 * Returns the view passed in at construction, and builds a new SearchModel over the
 * RepositoryManager from the dependency component. Both are later handed to the search presenter.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.mvp.home.SearchConstant;
import com.telrorio.telrorio.mvp.home.SearchModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class SearchModule {

    SearchConstant.View view;

    public SearchModule(SearchConstant.View view) {
        this.view = view;
    }

    @Provides
    SearchConstant.View pView() {
        return view;
    }

    @Provides
    SearchConstant.Model pModel(RepositoryManager manager) {
        return new SearchModel(manager);
    }
}
