/*
 * Writes the presenter and the SharedPreferences into a JiShiV2Fragment when Dagger injects it. It
 * takes the same provider types as the JiShiFragment injector, so both fragments can be fed from
 * the same bindings.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.JiShiPresenter;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class JiShiV2Fragment_MembersInjector implements MembersInjector<JiShiV2Fragment> {
  private final Provider<JiShiPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public JiShiV2Fragment_MembersInjector(Provider<JiShiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<JiShiV2Fragment> create(
      Provider<JiShiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new JiShiV2Fragment_MembersInjector(mPresenterProvider, mShareProvider);
  }

  /**
   * The presenter is set first through BaseFragment_MembersInjector, then mShare. Both providers
   * are asked again on every call.
   */
  @Override
  public void injectMembers(JiShiV2Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShare(instance, mShareProvider.get());
  }

  /**
   * Assigns directly to the fragment's mShare field, so that field must remain reachable from this
   * package.
   */
  @Named("default")
  public static void injectMShare(JiShiV2Fragment instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
