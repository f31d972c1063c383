/*
 * Builds BaomingTypePresenter for Dagger from a model provider and a view provider. The create
 * method wraps the two providers, and get asks each provider for a value at call time before
 * constructing the presenter. Nothing is cached, so every get returns a new presenter.
 */
package com.telrorio.telrorio.mvp.gongzuotai;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaomingTypePresenter_Factory implements Factory<BaomingTypePresenter> {
  private final Provider<BaomingTypeConstant.Model> mModelProvider;

  private final Provider<BaomingTypeConstant.View> mViewProvider;

  public BaomingTypePresenter_Factory(Provider<BaomingTypeConstant.Model> mModelProvider,
      Provider<BaomingTypeConstant.View> mViewProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public BaomingTypePresenter get() {
    // Both providers are queried on each call, so the presenter gets whatever model and view they
    // supply at that moment.
    return newInstance(mModelProvider.get(), mViewProvider.get());
  }

  public static BaomingTypePresenter_Factory create(
      Provider<BaomingTypeConstant.Model> mModelProvider,
      Provider<BaomingTypeConstant.View> mViewProvider) {
    return new BaomingTypePresenter_Factory(mModelProvider, mViewProvider);
  }

  /**
   * Gives a way to build the presenter from ready instances without going through providers.
   */
  public static BaomingTypePresenter newInstance(
      BaomingTypeConstant.Model model, BaomingTypeConstant.View view) {
    return new BaomingTypePresenter(model, view);
  }
}
