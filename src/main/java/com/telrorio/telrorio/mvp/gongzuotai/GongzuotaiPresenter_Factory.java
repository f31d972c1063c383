/*
 * Creates GongzuotaiPresenter instances for Dagger from two providers, one supplying the model and
 * one supplying the view.
 */
package com.telrorio.telrorio.mvp.gongzuotai;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GongzuotaiPresenter_Factory implements Factory<GongzuotaiPresenter> {
  private final Provider<GongzuotaiConstant.Model> mModelProvider;

  private final Provider<GongzuotaiConstant.View> mViewProvider;

  public GongzuotaiPresenter_Factory(Provider<GongzuotaiConstant.Model> mModelProvider,
      Provider<GongzuotaiConstant.View> mViewProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public GongzuotaiPresenter get() {
    // Each call asks both providers again and builds a new presenter.
    return newInstance(mModelProvider.get(), mViewProvider.get());
  }

  public static GongzuotaiPresenter_Factory create(
      Provider<GongzuotaiConstant.Model> mModelProvider,
      Provider<GongzuotaiConstant.View> mViewProvider) {
    return new GongzuotaiPresenter_Factory(mModelProvider, mViewProvider);
  }

  public static GongzuotaiPresenter newInstance(GongzuotaiConstant.Model mModel,
      GongzuotaiConstant.View mView) {
    return new GongzuotaiPresenter(mModel, mView);
  }
}
