/*
 * Sets the injected SharedPreferences field on an already built ShoucangPresenter. injectMembers
 * reads the provider on each call. The static injectMShare lets the factory pass a value it
 * already holds. Both write the package-visible field directly.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ShoucangPresenter_MembersInjector implements MembersInjector<ShoucangPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public ShoucangPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<ShoucangPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new ShoucangPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(ShoucangPresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(ShoucangPresenter instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
