/*
 * Builds PinpaiRenzhengPresenter for Dagger from three providers. get() first constructs the
 * presenter with a model and a view, then fills its SharedPreferences field through the members
 * injector. Each get() call pulls values from the providers again, so sharing or scoping depends
 * on the providers passed to create.
 */
package com.telrorio.telrorio.mvp.user.service;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class  PinpaiRenzhengPresenter_Factory implements Factory<PinpaiRenzhengPresenter> {
  private final Provider<PinpaiRenzhengConstant.Model> mModelProvider;

  private final Provider<PinpaiRenzhengConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mSharedProvider;

  public PinpaiRenzhengPresenter_Factory(
      Provider<PinpaiRenzhengConstant.Model> mModelProvider,
      Provider<PinpaiRenzhengConstant.View> mViewProvider,
      Provider<SharedPreferences> mSharedProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mSharedProvider = mSharedProvider;
  }

  @Override
  public PinpaiRenzhengPresenter get() {
    // newInstance is the same constructor call that create-based wiring relies on, and the
    // presenter is not yet fully usable at this point.
    PinpaiRenzhengPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    // Field injection has to follow construction because mShared is not a constructor argument.
    // Without this step mShared would stay null.
    PinpaiRenzhengPresenter_MembersInjector.injectMShared(instance, mSharedProvider.get());
    return instance;
  }

  public static PinpaiRenzhengPresenter_Factory create(
      Provider<PinpaiRenzhengConstant.Model> mModelProvider,
      Provider<PinpaiRenzhengConstant.View> mViewProvider,
      Provider<SharedPreferences> mSharedProvider) {
    return new PinpaiRenzhengPresenter_Factory(mModelProvider, mViewProvider, mSharedProvider);
  }

  public static PinpaiRenzhengPresenter newInstance(
      PinpaiRenzhengConstant.Model model, PinpaiRenzhengConstant.View rootView) {
    return new PinpaiRenzhengPresenter(model, rootView);
  }
}
