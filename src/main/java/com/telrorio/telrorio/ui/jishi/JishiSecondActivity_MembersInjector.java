/*
 * Fills the injected members of a JishiSecondActivity from two Providers. injectMembers first gets
 * a JiShiPresenter and hands it to the base activity's injector, then stores a SharedPreferences
 * in mShare. get is called again on each injection, so whether instances are shared depends on how
 * the providers are scoped.
 */
package com.telrorio.telrorio.ui.jishi;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.JiShiPresenter;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class JishiSecondActivity_MembersInjector implements MembersInjector<JishiSecondActivity> {
  private final Provider<JiShiPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public JishiSecondActivity_MembersInjector(
      Provider<JiShiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<JishiSecondActivity> create(
      Provider<JiShiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new JishiSecondActivity_MembersInjector(mPresenterProvider, mShareProvider);
  }

  @Override
  public void injectMembers(JishiSecondActivity instance) {
    // The presenter is set before mShare.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShare(instance, mShareProvider.get());
  }

  /**
   * The annotation marks the SharedPreferences binding named "default" as the one expected; the
   * static method can also set mShare directly, for example in tests.
   */
  @Named("default")
  public static void injectMShare(JishiSecondActivity instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
