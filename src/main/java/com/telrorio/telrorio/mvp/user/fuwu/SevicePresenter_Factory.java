/*
 * Supplies SevicePresenter instances to Dagger. The constructor only stores the Model and View
 * providers, and get() asks both for a value and builds a new presenter through newInstance on
 * every call.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SevicePresenter_Factory implements Factory<SevicePresenter> {
  private final Provider<SeviceConstant.Model> mModelProvider;

  private final Provider<SeviceConstant.View> mViewProvider;

  public SevicePresenter_Factory(
      Provider<SeviceConstant.Model> mModelProvider,
      Provider<SeviceConstant.View> mViewProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SevicePresenter get() {
    // The providers are read at get() time, not when the factory is built, so each presenter
    // receives whatever the providers return at that moment.
    return newInstance(mModelProvider.get(), mViewProvider.get());
  }

  public static SevicePresenter_Factory create(
      Provider<SeviceConstant.Model> mModelProvider,
      Provider<SeviceConstant.View> mViewProvider) {
    return new SevicePresenter_Factory(mModelProvider, mViewProvider);
  }

  public static SevicePresenter newInstance(SeviceConstant.Model mModel, SeviceConstant.View mView) {
    return new SevicePresenter(mModel, mView);
  }
}
