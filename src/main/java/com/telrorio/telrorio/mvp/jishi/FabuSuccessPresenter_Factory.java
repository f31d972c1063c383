/*
 * Dagger factory for FabuSuccessPresenter. get() builds a new presenter from the model and view
 * providers through newInstance, then sets its mShared field through
 * FabuSuccessPresenter_MembersInjector. Each call asks each of the three providers once.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FabuSuccessPresenter_Factory implements Factory<FabuSuccessPresenter> {
  private final Provider<FabuSuccessConstant.Model> mModelProvider;

  private final Provider<FabuSuccessConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mSharedProvider;

  public FabuSuccessPresenter_Factory(Provider<FabuSuccessConstant.Model> mModelProvider,
      Provider<FabuSuccessConstant.View> mViewProvider,
      Provider<SharedPreferences> mSharedProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mSharedProvider = mSharedProvider;
  }

  @Override
  public FabuSuccessPresenter get() {
    FabuSuccessPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    // Field injection has to follow construction, so mShared is still null while the presenter's
    // constructor runs.
    FabuSuccessPresenter_MembersInjector.injectMShared(instance, mSharedProvider.get());
    return instance;
  }

  public static FabuSuccessPresenter_Factory create(
      Provider<FabuSuccessConstant.Model> mModelProvider,
      Provider<FabuSuccessConstant.View> mViewProvider,
      Provider<SharedPreferences> mSharedProvider) {
    return new FabuSuccessPresenter_Factory(mModelProvider, mViewProvider, mSharedProvider);
  }

  /**
   * Builds the presenter without field injection, so a caller using this method directly must set
   * mShared itself.
   */
  public static FabuSuccessPresenter newInstance(FabuSuccessConstant.Model model,
      FabuSuccessConstant.View rootView) {
    return new FabuSuccessPresenter(model, rootView);
  }
}
