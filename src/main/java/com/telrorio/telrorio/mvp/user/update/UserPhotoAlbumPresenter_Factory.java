/*
 * Builds UserPhotoAlbumPresenter instances. get first constructs the presenter from the Model and
 * View providers and then sets mShare through the members injector, so the returned presenter
 * always has the field filled. Each get call makes a new presenter.
 */
package com.telrorio.telrorio.mvp.user.update;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPhotoAlbumPresenter_Factory implements Factory<UserPhotoAlbumPresenter> {
  private final Provider<UserPhotoAlbumConstant.Model> mModelProvider;

  private final Provider<UserPhotoAlbumConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public UserPhotoAlbumPresenter_Factory(Provider<UserPhotoAlbumConstant.Model> mModelProvider,
      Provider<UserPhotoAlbumConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public UserPhotoAlbumPresenter get() {
    // The instance must exist before its field can be injected.
    UserPhotoAlbumPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    UserPhotoAlbumPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static UserPhotoAlbumPresenter_Factory create(
      Provider<UserPhotoAlbumConstant.Model> mModelProvider,
      Provider<UserPhotoAlbumConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new UserPhotoAlbumPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  /**
   * Constructor only; mShare stays unset on the instance returned here.
   */
  public static UserPhotoAlbumPresenter newInstance(UserPhotoAlbumConstant.Model model,
      UserPhotoAlbumConstant.View rootView) {
    return new UserPhotoAlbumPresenter(model, rootView);
  }
}
