/*
 * Builds LaunchPresenter instances by constructing one from the model and view providers and then
 * setting mShare through LaunchPresenter_MembersInjector. As a result, every presenter returned by
 * get already has its preferences. newInstance alone does not set mShare.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
  private final Provider<LaunchConstant.Model> mModelProvider;

  private final Provider<LaunchConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public LaunchPresenter_Factory(
      Provider<LaunchConstant.Model> mModelProvider,
      Provider<LaunchConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public LaunchPresenter get() {
    // Field injection has to follow construction because mShare is not a constructor parameter.
    // Each get call asks all three providers again and returns a new presenter.
    LaunchPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    LaunchPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static LaunchPresenter_Factory create(
      Provider<LaunchConstant.Model> mModelProvider,
      Provider<LaunchConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new LaunchPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  public static LaunchPresenter newInstance(LaunchConstant.Model model, LaunchConstant.View rootView) {
    return new LaunchPresenter(model, rootView);
  }
}
