/*
 * Builds HomePresenter instances for Dagger. get() takes a model and view from their providers and
 * constructs the presenter with them. It then sets the SharedPreferences field through
 * HomePresenter_MembersInjector. Each get() call asks every provider again, so the providers
 * decide scoping, not this class.
 */
package com.telrorio.telrorio.mvp.home;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeConstant.Model> mModelProvider;

  private final Provider<HomeConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public HomePresenter_Factory(Provider<HomeConstant.Model> mModelProvider,
      Provider<HomeConstant.View> mViewProvider, Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public HomePresenter get() {
    // The constructor runs first, so mShare is still unset inside the HomePresenter constructor
    // and must not be used there.
    HomePresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    // Field injection follows construction, and the instance is fully ready only after this line.
    HomePresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(Provider<HomeConstant.Model> mModelProvider,
      Provider<HomeConstant.View> mViewProvider, Provider<SharedPreferences> mShareProvider) {
    return new HomePresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  // Returns a presenter whose mShare field is not set; callers using this directly must inject
  // mShare themselves.
  public static HomePresenter newInstance(HomeConstant.Model model, HomeConstant.View view) {
    return new HomePresenter(model, view);
  }
}
