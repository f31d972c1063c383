/*
 * Builds PhotoPresenter for dependency injection in two steps. The constructor first receives the
 * model and view, and then the SharedPreferences is written into the mShare field through
 * PhotoPresenter_MembersInjector.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoPresenter_Factory implements Factory<PhotoPresenter> {
  private final Provider<PhotoConstant.Model> mModelProvider;

  private final Provider<PhotoConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public PhotoPresenter_Factory(
      Provider<PhotoConstant.Model> mModelProvider,
      Provider<PhotoConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public PhotoPresenter get() {
    PhotoPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    // The field is written only after construction, so mShare is still null while the constructor
    // runs.
    PhotoPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static PhotoPresenter_Factory create(
      Provider<PhotoConstant.Model> mModelProvider,
      Provider<PhotoConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new PhotoPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  /**
   * Only calls the constructor. mShare stays null unless injectMShare is called afterwards, as
   * get() does.
   */
  public static PhotoPresenter newInstance(PhotoConstant.Model model, PhotoConstant.View rootView) {
    return new PhotoPresenter(model, rootView);
  }
}
