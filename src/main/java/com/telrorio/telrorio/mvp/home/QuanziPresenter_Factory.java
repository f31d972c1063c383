/*
 * Creates QuanziPresenter objects for Dagger in two steps: get() asks the model and view providers
 * for instances and runs the constructor through newInstance, then fills mShare through
 * QuanziPresenter_MembersInjector.injectMShare. Each get() builds a new presenter and queries all
 * three providers again.
 */
package com.telrorio.telrorio.mvp.home;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class QuanziPresenter_Factory implements Factory<QuanziPresenter> {
    private final Provider<QuanziConstant.Model> mModelProvider;

    private final Provider<QuanziConstant.View> mViewProvider;

    private final Provider<SharedPreferences> mShareProvider;

    public QuanziPresenter_Factory(
            Provider<QuanziConstant.Model> mModelProvider,
            Provider<QuanziConstant.View> mViewProvider,
            Provider<SharedPreferences> mShareProvider) {
        this.mModelProvider = mModelProvider;
        this.mViewProvider = mViewProvider;
        this.mShareProvider = mShareProvider;
    }

    @Override
    public QuanziPresenter get() {
        QuanziPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
        // Field injection must follow construction; until this line mShare is null.
        QuanziPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
        return instance;
    }

    public static QuanziPresenter_Factory create(
            Provider<QuanziConstant.Model> mModelProvider,
            Provider<QuanziConstant.View> mViewProvider,
            Provider<SharedPreferences> mShareProvider) {
        return new QuanziPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
    }

    /**
     * Runs only the constructor, so callers that use it directly must set mShare themselves, for
     * example with injectMShare.
     */
    public static QuanziPresenter newInstance(QuanziConstant.Model model, QuanziConstant.View view) {
        return new QuanziPresenter(model, view);
    }
}
