/*
 * Builds a RenzhengPresenter in two steps: the constructor receives the Model and View from their
 * providers, then the SharedPreferences field is set through
 * RenzhengPresenter_MembersInjector.injectMShare.
 */
package com.telrorio.telrorio.mvp.user.renzheng;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenzhengPresenter_Factory implements Factory<RenzhengPresenter> {
  private final Provider<RenzhengConstant.Model> mModelProvider;

  private final Provider<RenzhengConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public RenzhengPresenter_Factory(
      Provider<RenzhengConstant.Model> mModelProvider,
      Provider<RenzhengConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public RenzhengPresenter get() {
    // Each get() asks every provider again and creates a new presenter, so instances are not
    // shared unless a provider or caller caches them.
    RenzhengPresenter instance =
        newInstance(mModelProvider.get(), mViewProvider.get());
    // Runs after construction, so mShare is still null while the constructor executes.
    RenzhengPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static RenzhengPresenter_Factory create(
      Provider<RenzhengConstant.Model> mModelProvider,
      Provider<RenzhengConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new RenzhengPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  public static RenzhengPresenter newInstance(RenzhengConstant.Model model,
      RenzhengConstant.View rootView) {
    return new RenzhengPresenter(model, rootView);
  }
}
