/*
 * Fills the mShare field of an existing UserPhotoAlbumPresenter. injectMembers reads the stored
 * provider and delegates to the static injectMShare, which the factory also calls after
 * construction.
 */
package com.telrorio.telrorio.mvp.user.update;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserPhotoAlbumPresenter_MembersInjector implements MembersInjector<UserPhotoAlbumPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public UserPhotoAlbumPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<UserPhotoAlbumPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new UserPhotoAlbumPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(UserPhotoAlbumPresenter instance) {
    // A fresh provider lookup happens on every call.
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(UserPhotoAlbumPresenter instance, SharedPreferences mShare) {
    // Writes the package-private field directly, which works because this class is in the
    // presenter's package.
    instance.mShare = mShare;
  }
}
