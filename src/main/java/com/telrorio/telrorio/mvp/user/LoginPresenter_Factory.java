/*
 * Builds LoginPresenter instances for injection. get() first calls the constructor with the model
 * and view from their providers, then sets mShare and mContext through
 * LoginPresenter_MembersInjector, so both fields are still null while the constructor runs.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginConstant.Model> mModelProvider;

  private final Provider<LoginConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  private final Provider<Context> mContextProvider;

  public LoginPresenter_Factory(
      Provider<LoginConstant.Model> mModelProvider,
      Provider<LoginConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider,
      Provider<Context> mContextProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call asks every provider again and constructs a new presenter; any sharing of model,
    // view or preferences depends on what the providers return.
    LoginPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    LoginPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    LoginPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<LoginConstant.Model> mModelProvider,
      Provider<LoginConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider,
      Provider<Context> mContextProvider) {
    return new LoginPresenter_Factory(mModelProvider, mViewProvider, mShareProvider, mContextProvider);
  }

  /**
   * Runs the constructor only; the returned presenter has no mShare or mContext until they are
   * injected separately.
   */
  public static LoginPresenter newInstance(LoginConstant.Model model, LoginConstant.View view) {
    return new LoginPresenter(model, view);
  }
}
