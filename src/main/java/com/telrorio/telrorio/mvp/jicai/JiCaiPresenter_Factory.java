/*
 * Dagger factory for JiCaiPresenter. get builds the presenter from the model and view providers,
 * then sets its mShare field through JiCaiPresenter_MembersInjector. Because the field is assigned
 * only after the constructor returns, mShare is still null inside the constructor.
 */
package com.telrorio.telrorio.mvp.jicai;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JiCaiPresenter_Factory implements Factory<JiCaiPresenter> {
    private final Provider<JiCaiConstant.Model> mModelProvider;
    private final Provider<JiCaiConstant.View> mViewProvider;
    private final Provider<SharedPreferences> mShareProvider;

    public JiCaiPresenter_Factory(Provider<JiCaiConstant.Model> mModelProvider, Provider<JiCaiConstant.View> mViewProvider, Provider<SharedPreferences> mShareProvider) {
        this.mModelProvider = mModelProvider;
        this.mViewProvider = mViewProvider;
        this.mShareProvider = mShareProvider;
    }
    @Override
    public JiCaiPresenter get() {
        JiCaiPresenter jiCaiPresenter = newInstance(mModelProvider.get(), mViewProvider.get());
        JiCaiPresenter_MembersInjector.injectMShare(jiCaiPresenter, mShareProvider.get());
        return jiCaiPresenter;
    }

    public static JiCaiPresenter_Factory create(Provider<JiCaiConstant.Model> mModelProvider, Provider<JiCaiConstant.View> mViewProvider, Provider<SharedPreferences> mShareProvider) {
        return new JiCaiPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
    }

    /**
     * Unlike get, this only runs the constructor, so a presenter made here has no mShare until
     * injectMShare or injectMembers is called on it.
     */
    public static JiCaiPresenter newInstance(JiCaiConstant.Model model, JiCaiConstant.View view) {
        return new JiCaiPresenter(model, view);
    }
}
