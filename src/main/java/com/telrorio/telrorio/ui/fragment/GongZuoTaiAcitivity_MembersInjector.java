/*
 * Fills the injectable fields of a GongZuoTaiAcitivity. A GongzuotaiPresenter goes through the
 * base activity's injector helper, and then a SharedPreferences is written straight into mShared.
 * Each injectMembers call pulls values again from the two providers held since construction.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.gongzuotai.GongzuotaiPresenter;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class GongZuoTaiAcitivity_MembersInjector implements MembersInjector<GongZuoTaiAcitivity> {
  private final Provider<GongzuotaiPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mSharedProvider;

  public GongZuoTaiAcitivity_MembersInjector(Provider<GongzuotaiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSharedProvider = mSharedProvider;
  }

  /**
   * Static factory that does exactly what the constructor does.
   */
  public static MembersInjector<GongZuoTaiAcitivity> create(
      Provider<GongzuotaiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedProvider) {
    return new GongZuoTaiAcitivity_MembersInjector(mPresenterProvider, mSharedProvider);
  }

  @Override
  public void injectMembers(GongZuoTaiAcitivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShared(instance, mSharedProvider.get());
  }

  @Named("default")
  public static void injectMShared(GongZuoTaiAcitivity instance, SharedPreferences mShared) {
    instance.mShared = mShared;
  }
}
