/*
 * Fills the injectable fields of a GeRenFragment from two providers. A MePresenter is handed to
 * the base fragment's injector helper, and a SharedPreferences is written straight into mShared.
 * Both providers are fixed at construction and asked again on every injectMembers call, so whether
 * the same instances come back depends on how those providers are scoped.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.user.MePresenter;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class GeRenFragment_MembersInjector implements MembersInjector<GeRenFragment> {
  private final Provider<MePresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mSharedProvider;

  public GeRenFragment_MembersInjector(Provider<MePresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSharedProvider = mSharedProvider;
  }

  public static MembersInjector<GeRenFragment> create(
      Provider<MePresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedProvider) {
    return new GeRenFragment_MembersInjector(mPresenterProvider, mSharedProvider);
  }

  @Override
  public void injectMembers(GeRenFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShared(instance, mSharedProvider.get());
  }

  @Named("default")
  public static void injectMShared(GeRenFragment instance, SharedPreferences mShared) {
    instance.mShared = mShared;
  }
}
