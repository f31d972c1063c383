/*
 * Sets the mShare field on an existing UserHeaderPhotoPresenter. injectMembers fetches a
 * SharedPreferences from the stored provider and passes it to the static injectMShare, which the
 * factory also calls directly.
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
public final class UserHeaderPhotoPresenter_MembersInjector implements MembersInjector<UserHeaderPhotoPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public UserHeaderPhotoPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<UserHeaderPhotoPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new UserHeaderPhotoPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(UserHeaderPhotoPresenter instance) {
    // The provider is queried on each call, not once at creation.
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(UserHeaderPhotoPresenter instance, SharedPreferences mShare) {
    // A direct field write; it compiles because mShare is package-private and this class is in the
    // presenter's package.
    instance.mShare = mShare;
  }
}
