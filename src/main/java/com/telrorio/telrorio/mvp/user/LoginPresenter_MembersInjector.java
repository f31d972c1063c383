/*
 * Fills the injected fields of an existing LoginPresenter. injectMembers takes one value from each
 * provider and hands it to the static setters, which LoginPresenter_Factory also calls directly
 * after construction.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  private final Provider<Context> mContextProvider;

  public LoginPresenter_MembersInjector(
      Provider<SharedPreferences> mShareProvider, Provider<Context> mContextProvider) {
    this.mShareProvider = mShareProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<SharedPreferences> mShareProvider, Provider<Context> mContextProvider) {
    return new LoginPresenter_MembersInjector(mShareProvider, mContextProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectMShare(instance, mShareProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  @Named("default")
  public static void injectMShare(LoginPresenter instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }

  public static void injectMContext(LoginPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
