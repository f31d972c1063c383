/*
 * Builds ShoucangPresenter for Dagger. get() pulls the model and view from their providers, calls
 * the constructor, then sets mShare through the members injector. Field injection therefore always
 * follows construction. Each get() asks every provider again, so whether instances are shared
 * depends on the providers' scopes.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoucangPresenter_Factory implements Factory<ShoucangPresenter> {
  private final Provider<ShoucangConstant.Model> mModelProvider;

  private final Provider<ShoucangConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public ShoucangPresenter_Factory(Provider<ShoucangConstant.Model> mModelProvider, Provider<ShoucangConstant.View> mViewProvider, Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public ShoucangPresenter get() {
    // Construction comes first and field injection second, so mShare cannot be used by the
    // constructor.
    ShoucangPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    ShoucangPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static ShoucangPresenter_Factory create(Provider<ShoucangConstant.Model> mModelProvider, Provider<ShoucangConstant.View> mViewProvider, Provider<SharedPreferences> mShareProvider) {
    return new ShoucangPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  public static ShoucangPresenter newInstance(ShoucangConstant.Model model, ShoucangConstant.View view) {
    return new ShoucangPresenter(model, view);
  }
}
