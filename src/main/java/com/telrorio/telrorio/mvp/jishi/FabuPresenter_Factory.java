/*
 * Builds FabuPresenter instances from three providers. get() first constructs the presenter from a
 * model and a view, then assigns mShare through FabuPresenter_MembersInjector, so field injection
 * always follows construction. newInstance constructs without setting mShare.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FabuPresenter_Factory implements Factory<FabuPresenter> {
  private final Provider<FabuConstant.Model> mModelProvider;

  private final Provider<FabuConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public FabuPresenter_Factory(Provider<FabuConstant.Model> mModelProvider,
      Provider<FabuConstant.View> mViewProvider, Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public FabuPresenter get() {
    FabuPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    // mShare is not a constructor parameter, so it must be assigned after newInstance returns.
    // Skipping this step would leave the field null.
    FabuPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static FabuPresenter_Factory create(Provider<FabuConstant.Model> mModelProvider,
      Provider<FabuConstant.View> mViewProvider, Provider<SharedPreferences> mShareProvider) {
    return new FabuPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  public static FabuPresenter newInstance(FabuConstant.Model mModel, FabuConstant.View mView) {
    return new FabuPresenter(mModel, mView);
  }
}
