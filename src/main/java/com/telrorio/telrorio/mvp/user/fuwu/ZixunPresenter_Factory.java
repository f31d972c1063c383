/*
 * Dagger Factory for ZixunPresenter. create() merely stores the two providers, and nothing is
 * resolved until get() runs. Each get() pulls a Model and a View from the providers and passes
 * them to newInstance, which invokes the injected constructor. As a result, every get() produces a
 * fresh presenter.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZixunPresenter_Factory implements Factory<ZixunPresenter> {
    private final Provider<ZixunConstant.Model> mModelProvider;

    private final Provider<ZixunConstant.View> mViewProvider;

    public ZixunPresenter_Factory(Provider<ZixunConstant.Model> mModelProvider, Provider<ZixunConstant.View> mViewProvider) {
        this.mModelProvider = mModelProvider;
        this.mViewProvider = mViewProvider;
    }

    @Override
    public ZixunPresenter get() {
        return newInstance(mModelProvider.get(), mViewProvider.get());
    }

    public static ZixunPresenter_Factory create(Provider<ZixunConstant.Model> modelProvider, Provider<ZixunConstant.View> viewProvider) {
        return new ZixunPresenter_Factory(modelProvider, viewProvider);
    }

    public static ZixunPresenter newInstance(ZixunConstant.Model model, ZixunConstant.View view) {
        return new ZixunPresenter(model, view);
    }
}
