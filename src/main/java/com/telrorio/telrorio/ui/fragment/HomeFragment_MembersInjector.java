/*
 * Injects a HomeFragment's presenter, via BaseFragment_MembersInjector, and its SharedPreferences
 * field mShare, pulling each from a provider held since construction. The providers are queried
 * only when injectMembers runs, presenter first, so one injector can serve repeated injections.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.home.HomePresenter;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * 首页
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider, mShareProvider);}

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShare(instance, mShareProvider.get());}

  @Named("default")
  public static void injectMShare(HomeFragment instance, SharedPreferences mShare) {
    instance.mShare = mShare;}
}
