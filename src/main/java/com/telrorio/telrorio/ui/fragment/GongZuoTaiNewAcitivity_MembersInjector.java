/*
 * Fills a GongZuoTaiNewAcitivity's injected fields from two stored providers. The presenter is
 * handed to BaseActivity_MembersInjector and the SharedPreferences is written straight into
 * mShared. Building the injector fetches nothing, and each injectMembers call asks both providers
 * at that moment, presenter first.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.gongzuotai.GongzuotaiPresenter;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class GongZuoTaiNewAcitivity_MembersInjector implements MembersInjector<GongZuoTaiNewAcitivity> {
  private final Provider<GongzuotaiPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mSharedProvider;

  public GongZuoTaiNewAcitivity_MembersInjector(Provider<GongzuotaiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSharedProvider = mSharedProvider;
  }

  public static MembersInjector<GongZuoTaiNewAcitivity> create(
      Provider<GongzuotaiPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedProvider) {
    return new GongZuoTaiNewAcitivity_MembersInjector(mPresenterProvider, mSharedProvider);}

  @Override
  public void injectMembers(GongZuoTaiNewAcitivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShared(instance, mSharedProvider.get());}

  @Named("default")
  public static void injectMShared(GongZuoTaiNewAcitivity instance, SharedPreferences mShared) {
    instance.mShared = mShared;}
}
