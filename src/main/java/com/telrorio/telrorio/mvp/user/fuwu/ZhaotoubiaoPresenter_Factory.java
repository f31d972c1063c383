/*
 * Dagger Factory that builds a ZhaotoubiaoPresenter from a Model provider and a View provider.
 * create() only stores the two providers. Each get() then asks both providers and hands their
 * results to newInstance, which calls the injected constructor directly. As a result, every get()
 * yields a new presenter.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZhaotoubiaoPresenter_Factory implements Factory<ZhaotoubiaoPresenter> {
    private final Provider<ZhaotoubiaoConstant.Model> mModelProvider;

    private final Provider<ZhaotoubiaoConstant.View> mViewProvider;

    public ZhaotoubiaoPresenter_Factory(Provider<ZhaotoubiaoConstant.Model> mModelProvider, Provider<ZhaotoubiaoConstant.View> mViewProvider) {
        this.mModelProvider = mModelProvider;
        this.mViewProvider = mViewProvider;
    }

    @Override
    public ZhaotoubiaoPresenter get() {
        return newInstance(mModelProvider.get(), mViewProvider.get());
    }

    public static ZhaotoubiaoPresenter_Factory create(Provider<ZhaotoubiaoConstant.Model> modelProvider, Provider<ZhaotoubiaoConstant.View> viewProvider) {
        return new ZhaotoubiaoPresenter_Factory(modelProvider, viewProvider);
    }

    public static ZhaotoubiaoPresenter newInstance(ZhaotoubiaoConstant.Model model, ZhaotoubiaoConstant.View view) {
        return new ZhaotoubiaoPresenter(model, view);
    }
}
