/*
 * Fills a JiShiFragment's injected fields for Dagger. Both providers are stored when the injector
 * is built. Each injectMembers call takes one value from each provider and writes it into the
 * fragment: the presenter through BaseFragment_MembersInjector and the preferences through
 * injectMShare.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.JiShiPresenter;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class JiShiFragment_MembersInjector implements MembersInjector<JiShiFragment> {
  private final Provider<JiShiPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public JiShiFragment_MembersInjector(Provider<JiShiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<JiShiFragment> create(
      Provider<JiShiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new JiShiFragment_MembersInjector(mPresenterProvider, mShareProvider);
  }

  /**
   * The presenter is set before mShare. Every call runs get() on both providers again, so whether
   * the fragment receives a shared object or a fresh one depends on how those providers are bound.
   */
  @Override
  public void injectMembers(JiShiFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShare(instance, mShareProvider.get());
  }

  /**
   * The value is written straight into the fragment's mShare field from this class, so that field
   * must stay visible within the package.
   */
  @Named("default")
  public static void injectMShare(JiShiFragment instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
