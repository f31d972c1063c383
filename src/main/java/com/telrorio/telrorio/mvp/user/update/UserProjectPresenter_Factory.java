/*
 * Dagger factory that builds a new UserProjectPresenter on every get(). It takes model and view
 * from their providers for constructor injection, then fills the mShare field from the third
 * provider through the members injector.
 */
package com.telrorio.telrorio.mvp.user.update;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProjectPresenter_Factory implements Factory<UserProjectPresenter> {
  private final Provider<UserProjectConstant.Model> mModelProvider;

  private final Provider<UserProjectConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public UserProjectPresenter_Factory(
      Provider<UserProjectConstant.Model> mModelProvider,
      Provider<UserProjectConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public UserProjectPresenter get() {
    // Construction comes first because mShare can only be assigned on an existing instance, so the
    // presenter's constructor never sees it.
    UserProjectPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    UserProjectPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static UserProjectPresenter_Factory create(
      Provider<UserProjectConstant.Model> mModelProvider,
      Provider<UserProjectConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new UserProjectPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  /**
   * Plain constructor call with no field injection; a presenter built only this way keeps mShare
   * null.
   */
  public static UserProjectPresenter newInstance(UserProjectConstant.Model model, UserProjectConstant.View view) {
    return new UserProjectPresenter(model, view);
  }
}
