/*
 * Sets the package-private mShare field of an existing UserUpdatePresenter from a
 * SharedPreferences provider. The factory calls the static injectMShare directly after
 * construction.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class UserUpdatePresenter_MembersInjector implements MembersInjector<UserUpdatePresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public UserUpdatePresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<UserUpdatePresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new UserUpdatePresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(UserUpdatePresenter instance) {
    // Reads the provider on every call, so injecting the same instance twice can replace mShare
    // with whatever the provider returns then.
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(UserUpdatePresenter instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
