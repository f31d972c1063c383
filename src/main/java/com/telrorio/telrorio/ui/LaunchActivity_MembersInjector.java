/*
 * Dagger injector for LaunchActivity. A MembersInjector is built from two providers and fills the
 * presenter and the named shared preferences when injectMembers is called.
 */
package com.telrorio.telrorio.ui;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.user.LaunchPresenter;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<LaunchPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public LaunchActivity_MembersInjector(Provider<LaunchPresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<LaunchPresenter> mPresenterProvider, Provider<SharedPreferences> mShareProvider) {
    return new LaunchActivity_MembersInjector(mPresenterProvider, mShareProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // The presenter is set through the base-class injector first, then the preferences field on
    // this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShare(instance, mShareProvider.get());
  }

  /**
   * The field is written directly, so LaunchActivity.mShare must not be private.
   */
  @Named("default")
  public static void injectMShare(LaunchActivity instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
