/*
 * Injects LoginActivity's members for Dagger, holding providers for the presenter and the
 * "default" SharedPreferences. injectMembers sets mPresenter through the base activity's injector
 * and then assigns mShare directly. Each call to injectMembers asks both providers for a value.
 */
package com.telrorio.telrorio.ui;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.user.LoginPresenter;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider, mShareProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // mPresenter is set through the base class injector because that is where the field is set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(LoginActivity instance, SharedPreferences mShare) {
    // Direct assignment works because mShare is package-private in LoginActivity.
    instance.mShare = mShare;
  }
}
