/*
 * Writes PhotoPresenter's mShare field. injectMembers takes a fresh value from the provider on
 * every call, while the static injectMShare assigns a value the caller already holds, as the
 * factory does.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PhotoPresenter_MembersInjector
    implements MembersInjector<PhotoPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public PhotoPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<PhotoPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new PhotoPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(PhotoPresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(PhotoPresenter instance, SharedPreferences mShare) {
    // A direct field write, which works because mShare has package access and this class is in the
    // same package.
    instance.mShare = mShare;
  }
}
