/*
 * Dagger factory that builds a SearchPresenter from a model and a view. Each call to get fetches
 * both from their own providers, so whether instances are shared is decided by the bindings behind
 * those providers.
 */
package com.telrorio.telrorio.mvp.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final Provider<SearchConstant.Model> mModelProvider;
    private final Provider<SearchConstant.View> mViewProvider;

    public SearchPresenter_Factory(Provider<SearchConstant.Model> mModelProvider, Provider<SearchConstant.View> mViewProvider) {
        this.mModelProvider = mModelProvider;
        this.mViewProvider = mViewProvider;
    }

    @Override
    public SearchPresenter get() {
        return newInstance(mModelProvider.get(), mViewProvider.get());
    }

    public static SearchPresenter_Factory create(Provider<SearchConstant.Model> mModelProvider, Provider<SearchConstant.View> mViewProvider) {
        return new SearchPresenter_Factory(mModelProvider, mViewProvider);
    }

    /**
     * Builds the presenter directly from a ready model and view without touching any provider; get
     * delegates here.
     */
    public static SearchPresenter newInstance(SearchConstant.Model model, SearchConstant.View view) {
        return new SearchPresenter(model, view);
    }
}
