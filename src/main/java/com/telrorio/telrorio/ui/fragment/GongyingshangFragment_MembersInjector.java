/*
 * Sets a GongyingshangFragment's two injected fields from stored providers: the presenter through
 * BaseFragment_MembersInjector and the SharedPreferences directly into mShare. Nothing is resolved
 * when the injector is built. Each injectMembers call fetches both values from the providers at
 * that moment, presenter first.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.gongyingshang.GongyingshangPresenter;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class GongyingshangFragment_MembersInjector implements MembersInjector<GongyingshangFragment> {
  private final Provider<GongyingshangPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public GongyingshangFragment_MembersInjector(
      Provider<GongyingshangPresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<GongyingshangFragment> create(
      Provider<GongyingshangPresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new GongyingshangFragment_MembersInjector(mPresenterProvider, mShareProvider);}

  @Override
  public void injectMembers(GongyingshangFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShare(instance, mShareProvider.get());}

  @Named("default")
  public static void injectMShare(GongyingshangFragment instance, SharedPreferences mShare) {
    instance.mShare = mShare;}
}
