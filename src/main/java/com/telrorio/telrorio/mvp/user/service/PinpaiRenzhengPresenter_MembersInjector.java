/*
 * Sets the presenter's injected SharedPreferences field. injectMembers takes the value from the
 * stored provider, while the static injectMShared takes it directly, and the factory calls that
 * static method as well.
 */
package com.telrorio.telrorio.mvp.user.service;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PinpaiRenzhengPresenter_MembersInjector implements MembersInjector<PinpaiRenzhengPresenter> {
  private final Provider<SharedPreferences> mSharedProvider;

  public PinpaiRenzhengPresenter_MembersInjector(Provider<SharedPreferences> mSharedProvider) {
    this.mSharedProvider = mSharedProvider;
  }

  public static MembersInjector<PinpaiRenzhengPresenter> create(
      Provider<SharedPreferences> mSharedProvider) {
    return new PinpaiRenzhengPresenter_MembersInjector(mSharedProvider);
  }

  @Override
  public void injectMembers(PinpaiRenzhengPresenter instance) {
    injectMShared(instance, mSharedProvider.get());
  }

  @Named("default")
  public static void injectMShared(PinpaiRenzhengPresenter instance, SharedPreferences mShared) {
    // Writes the package-private field directly, which only compiles because this class is in the
    // presenter's package.
    instance.mShared = mShared;
  }
}
