/*
 * Dagger factory that builds FanganFuwuPresenter from a provider for the model and a provider for
 * the view.
 */
package com.telrorio.telrorio.mvp.gongzuotai;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FanganFuwuPresenter_Factory implements Factory<FanganFuwuPresenter> {
  private final Provider<FanganFuwuConstant.Model> mModelProvider;

  private final Provider<FanganFuwuConstant.View> mViewProvider;

  public FanganFuwuPresenter_Factory(Provider<FanganFuwuConstant.Model> mModelProvider,
      Provider<FanganFuwuConstant.View> mViewProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public FanganFuwuPresenter get() {
    // Each get() asks both providers again and constructs a new presenter; whether the model and
    // view are shared depends on the providers.
    return newInstance(mModelProvider.get(), mViewProvider.get());
  }

  public static FanganFuwuPresenter_Factory create(
      Provider<FanganFuwuConstant.Model> mModelProvider,
      Provider<FanganFuwuConstant.View> mViewProvider) {
    return new FanganFuwuPresenter_Factory(mModelProvider, mViewProvider);
  }

  /**
   * Builds a presenter directly from the given instances, without going through the providers.
   */
  public static FanganFuwuPresenter newInstance(FanganFuwuConstant.Model model,
      FanganFuwuConstant.View view) {
    return new FanganFuwuPresenter(model, view);
  }
}
