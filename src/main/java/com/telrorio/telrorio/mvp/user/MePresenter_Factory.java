/*
 * Builds MePresenter instances. get() pulls a model and a view from their providers, constructs
 * the presenter, and then sets mShare through MePresenter_MembersInjector, so the field is filled
 * only after the constructor has run. Each get() call asks every provider again and returns a new
 * presenter.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final Provider<MeConstant.Model> mModelProvider;

  private final Provider<MeConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public MePresenter_Factory(Provider<MeConstant.Model> mModelProvider,
      Provider<MeConstant.View> mViewProvider, Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public MePresenter get() {
    MePresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    MePresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static MePresenter_Factory create(Provider<MeConstant.Model> mModelProvider,
      Provider<MeConstant.View> mViewProvider, Provider<SharedPreferences> mShareProvider) {
    return new MePresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  /**
   * Builds a presenter without setting mShare; a caller using newInstance alone must inject that
   * field itself.
   */
  public static MePresenter newInstance(MeConstant.Model model, MeConstant.View view) {
    return new MePresenter(model, view);
  }
}
