/*
 * Sets the injected SharedPreferences on a FabuSuccessPresenter. injectMembers reads the provider
 * on each call and delegates to the static injectMShared, which FabuSuccessPresenter_Factory.get
 * also calls right after construction.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class FabuSuccessPresenter_MembersInjector implements MembersInjector<FabuSuccessPresenter> {
  private final Provider<SharedPreferences> mSharedProvider;

  public FabuSuccessPresenter_MembersInjector(Provider<SharedPreferences> mSharedProvider) {
    this.mSharedProvider = mSharedProvider;
  }

  public static MembersInjector<FabuSuccessPresenter> create(
      Provider<SharedPreferences> mSharedProvider) {
    return new FabuSuccessPresenter_MembersInjector(mSharedProvider);
  }

  @Override
  public void injectMembers(FabuSuccessPresenter instance) {
    injectMShared(instance, mSharedProvider.get());
  }

  @Named("default")
  public static void injectMShared(FabuSuccessPresenter instance, SharedPreferences mShared) {
    // Writes the package-private field directly, which works only because this class is in the
    // presenter's package.
    instance.mShared = mShared;
  }
}
