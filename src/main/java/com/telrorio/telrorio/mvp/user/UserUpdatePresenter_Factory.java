/*
 * Builds UserUpdatePresenter for Dagger. Each get call asks the three providers for values,
 * constructs a new presenter with model and view, then sets mShare through the members injector.
 * The presenter is complete only once get returns.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdatePresenter_Factory implements Factory<UserUpdatePresenter> {
  private final Provider<UserUpdateConstant.Model> mModelProvider;

  private final Provider<UserUpdateConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public UserUpdatePresenter_Factory(Provider<UserUpdateConstant.Model> mModelProvider,
      Provider<UserUpdateConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public UserUpdatePresenter get() {
    // Constructor injection must come first, because field injection needs an existing instance.
    UserUpdatePresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    UserUpdatePresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static UserUpdatePresenter_Factory create(
      Provider<UserUpdateConstant.Model> mModelProvider,
      Provider<UserUpdateConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new UserUpdatePresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  /**
   * Builds a presenter without setting mShare; a caller using it directly must inject that field
   * itself.
   */
  public static UserUpdatePresenter newInstance(UserUpdateConstant.Model model,
      UserUpdateConstant.View view) {
    return new UserUpdatePresenter(model, view);
  }
}
