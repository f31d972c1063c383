/*
 * Fills PhoneCodeActivity's injected fields from two providers. injectMembers takes a
 * LoginPresenter and sets it through BaseActivity_MembersInjector.injectMPresenter, then takes the
 * default-named SharedPreferences and assigns it to mShare. Each injectMembers call asks both
 * providers again.
 */
package com.telrorio.telrorio.ui;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.user.LoginPresenter;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PhoneCodeActivity_MembersInjector implements MembersInjector<PhoneCodeActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public PhoneCodeActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<PhoneCodeActivity> create(
      Provider<LoginPresenter> mPresenterProvider, Provider<SharedPreferences> mShareProvider) {
    return new PhoneCodeActivity_MembersInjector(mPresenterProvider, mShareProvider);
  }

  @Override
  public void injectMembers(PhoneCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShare(instance, mShareProvider.get());
  }

  /**
   * Static, so the mShare field can be set on an instance without building a full injector.
   */
  @Named("default")
  public static void injectMShare(PhoneCodeActivity instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
