/*
 * Fills JiCaiFragment's injectable fields from two providers. The presenter is set through the
 * base fragment injector, and the SharedPreferences qualified as "default" goes into mShare. Each
 * injectMembers call asks every provider for get() again, so whether instances are shared depends
 * on how those providers are scoped.
 */
package com.telrorio.telrorio.ui.jicai;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.jicai.JiCaiPresenter;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class JiCaiFragment_MembersInjector implements MembersInjector<JiCaiFragment> {
  private final Provider<JiCaiPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public JiCaiFragment_MembersInjector(Provider<JiCaiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<JiCaiFragment> create(Provider<JiCaiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new JiCaiFragment_MembersInjector(mPresenterProvider, mShareProvider);
  }

  @Override
  public void injectMembers(JiCaiFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(JiCaiFragment instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
