/*
 * Fills a HomeV2Fragment's dependencies with Dagger: injectMembers takes a presenter and a
 * SharedPreferences from the two providers and assigns them, the presenter through the base
 * fragment's injector.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.home.HomePresenter;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class HomeV2Fragment_MembersInjector implements MembersInjector<HomeV2Fragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public HomeV2Fragment_MembersInjector(Provider<HomePresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<HomeV2Fragment> create(
      Provider<HomePresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new HomeV2Fragment_MembersInjector(mPresenterProvider, mShareProvider);
  }

  @Override
  public void injectMembers(HomeV2Fragment instance) {
    // The providers are queried on every call, so each injected fragment receives whatever
    // instance its provider returns at that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(HomeV2Fragment instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
