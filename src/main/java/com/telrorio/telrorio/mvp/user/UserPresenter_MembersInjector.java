/*
 * Dagger member injector that sets UserPresenter's package-visible mShare field. Its static
 * injectMShare is also called directly by UserPresenter_Factory.get() right after construction.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public UserPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<UserPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new UserPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    // Reads the provider on every call, so injecting the same presenter again replaces mShare.
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(UserPresenter instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
