/*
 * Sets the @Named("default") SharedPreferences field on an existing UserFuwuUpdatePresenter. The
 * static injectMShare does the assignment, and both injectMembers and
 * UserFuwuUpdatePresenter_Factory call it.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class UserFuwuUpdatePresenter_MembersInjector implements MembersInjector<UserFuwuUpdatePresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public UserFuwuUpdatePresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<UserFuwuUpdatePresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new UserFuwuUpdatePresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(UserFuwuUpdatePresenter instance) {
    // Resolves the provider on every call, so each injection gets whatever instance the provider
    // returns at that moment.
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(UserFuwuUpdatePresenter instance, SharedPreferences mShare) {
    // Assigns the package-private field directly, which is why this class lives in the presenter's
    // package.
    instance.mShare = mShare;
  }
}
