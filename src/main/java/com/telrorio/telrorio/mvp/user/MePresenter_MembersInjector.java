/*
 * Fills MePresenter's injected field after construction. injectMembers takes a SharedPreferences
 * from the provider on each call and writes it through injectMShare, which the factory also calls
 * directly.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MePresenter_MembersInjector implements MembersInjector<MePresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public MePresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<MePresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new MePresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(MePresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(MePresenter instance, SharedPreferences mShare) {
    // Assigns the package-private field directly, which works because this class sits in the
    // presenter's package.
    instance.mShare = mShare;
  }
}
