/*
 * Fills JicaiAddFileActivity's injectable fields. The presenter goes in through the base activity
 * injector, and the "default" SharedPreferences goes into mShared. injectMembers calls get() on
 * each provider every time, so how many instances exist depends on how those providers are scoped.
 */
package com.telrorio.telrorio.ui.jicai;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.jicai.JiCaiPresenter;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class JicaiAddFileActivity_MembersInjector implements MembersInjector<JicaiAddFileActivity> {
  private final Provider<JiCaiPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mSharedProvider;

  public JicaiAddFileActivity_MembersInjector(Provider<JiCaiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSharedProvider = mSharedProvider;
  }

  public static MembersInjector<JicaiAddFileActivity> create(
      Provider<JiCaiPresenter> mPresenterProvider, Provider<SharedPreferences> mSharedProvider) {
    return new JicaiAddFileActivity_MembersInjector(mPresenterProvider, mSharedProvider);
  }

  @Override
  public void injectMembers(JicaiAddFileActivity instance) {
    // The presenter field is set through the base activity's own injector; mShared is set below by
    // this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShared(instance, mSharedProvider.get());
  }

  @Named("default")
  public static void injectMShared(JicaiAddFileActivity instance, SharedPreferences mShared) {
    instance.mShared = mShared;
  }
}
