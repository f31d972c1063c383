/*
 * Builds UserFuwuUpdatePresenter instances for Dagger. Each get call first builds the presenter
 * from the model and view providers, then sets its mShare field through
 * UserFuwuUpdatePresenter_MembersInjector. Every call to get asks each provider again and returns
 * a new presenter.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider for each dependency: two for constructor arguments and one for the injected
 * field.
 */
public final class UserFuwuUpdatePresenter_Factory implements Factory<UserFuwuUpdatePresenter> {
  private final Provider<UserFuwuUpdateConstant.Model> mModelProvider;

  private final Provider<UserFuwuUpdateConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public UserFuwuUpdatePresenter_Factory(Provider<UserFuwuUpdateConstant.Model> mModelProvider,
      Provider<UserFuwuUpdateConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public UserFuwuUpdatePresenter get() {
    // Construction must come before field injection, because the presenter instance has to exist
    // before mShare can be assigned to it.
    UserFuwuUpdatePresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    UserFuwuUpdatePresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the three providers without resolving any of them yet.
   */
  public static UserFuwuUpdatePresenter_Factory create(
      Provider<UserFuwuUpdateConstant.Model> mModelProvider,
      Provider<UserFuwuUpdateConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new UserFuwuUpdatePresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  /**
   * Calls the constructor only, so a presenter built here has no mShare until it is injected
   * separately.
   */
  public static UserFuwuUpdatePresenter newInstance(UserFuwuUpdateConstant.Model model,
      UserFuwuUpdateConstant.View view) {
    return new UserFuwuUpdatePresenter(model, view);
  }
}
