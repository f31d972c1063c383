/*
 * Builds UserHeaderPhotoPresenter instances for Dagger. get pulls the Model and View from their
 * providers, constructs the presenter and then injects mShare, so the field is set before the
 * instance is returned. Each get call constructs a new presenter from fresh provider lookups.
 */
package com.telrorio.telrorio.mvp.user.update;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHeaderPhotoPresenter_Factory implements Factory<UserHeaderPhotoPresenter> {
  private final Provider<UserHeaderPhotoConstant.Model> mModelProvider;

  private final Provider<UserHeaderPhotoConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public UserHeaderPhotoPresenter_Factory(
      Provider<UserHeaderPhotoConstant.Model> mModelProvider,
      Provider<UserHeaderPhotoConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public UserHeaderPhotoPresenter get() {
    // Construction must come first because field injection needs an existing instance.
    UserHeaderPhotoPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    UserHeaderPhotoPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same three providers as the constructor.
   */
  public static UserHeaderPhotoPresenter_Factory create(
      Provider<UserHeaderPhotoConstant.Model> mModelProvider,
      Provider<UserHeaderPhotoConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new UserHeaderPhotoPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  /**
   * Calls the constructor only and leaves mShare unset.
   */
  public static UserHeaderPhotoPresenter newInstance(UserHeaderPhotoConstant.Model model,
      UserHeaderPhotoConstant.View rootView) {
    return new UserHeaderPhotoPresenter(model, rootView);
  }
}
