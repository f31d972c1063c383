/*
 * Fills the injectable fields of a GongZuoTaiFragment. A GongzuotaiPresenter is handed to the base
 * fragment's injector helper, and then a SharedPreferences is written straight into mShared. Both
 * come from providers held since construction and asked again on every injectMembers call, so
 * whether repeated injection gets the same instances depends on those providers.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.gongzuotai.GongzuotaiPresenter;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class GongZuoTaiFragment_MembersInjector implements MembersInjector<GongZuoTaiFragment> {
  private final Provider<GongzuotaiPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mSharedProvider;

  public GongZuoTaiFragment_MembersInjector(Provider<GongzuotaiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSharedProvider = mSharedProvider;
  }

  public static MembersInjector<GongZuoTaiFragment> create(
      Provider<GongzuotaiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedProvider) {
    return new GongZuoTaiFragment_MembersInjector(mPresenterProvider, mSharedProvider);
  }

  @Override
  public void injectMembers(GongZuoTaiFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShared(instance, mSharedProvider.get());
  }

  @Named("default")
  public static void injectMShared(GongZuoTaiFragment instance, SharedPreferences mShared) {
    instance.mShared = mShared;
  }
}
