/*
 * Supplies ZhaobiaoXinxiNewPresenter instances to Dagger. The constructor keeps the Model and View
 * providers, and get() asks both for a value and builds a new presenter via newInstance each time.
 * The static create and newInstance let callers build the factory or a presenter directly.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZhaobiaoXinxiNewPresenter_Factory implements Factory<ZhaobiaoXinxiNewPresenter> {
  private final Provider<ZhaobiaoXinxiNewConstant.Model> mModelProvider;

  private final Provider<ZhaobiaoXinxiNewConstant.View> mViewProvider;

  public ZhaobiaoXinxiNewPresenter_Factory(
      Provider<ZhaobiaoXinxiNewConstant.Model> mModelProvider,
      Provider<ZhaobiaoXinxiNewConstant.View> mViewProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ZhaobiaoXinxiNewPresenter get() {
    // The Model provider is read before the View provider, matching the order of the presenter
    // constructor's parameters.
    return newInstance(mModelProvider.get(), mViewProvider.get());
  }

  public static ZhaobiaoXinxiNewPresenter_Factory create(
      Provider<ZhaobiaoXinxiNewConstant.Model> mModelProvider,
      Provider<ZhaobiaoXinxiNewConstant.View> mViewProvider) {
    return new ZhaobiaoXinxiNewPresenter_Factory(mModelProvider, mViewProvider);
  }

  public static ZhaobiaoXinxiNewPresenter newInstance(ZhaobiaoXinxiNewConstant.Model mModel,
      ZhaobiaoXinxiNewConstant.View mView) {
    return new ZhaobiaoXinxiNewPresenter(mModel, mView);
  }
}
