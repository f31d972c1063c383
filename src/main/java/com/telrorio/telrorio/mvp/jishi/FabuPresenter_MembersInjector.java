/*
 * Assigns FabuPresenter's mShare on an instance that already exists. injectMembers pulls a value
 * from the provider on each call and delegates to the static injectMShare, which
 * FabuPresenter_Factory also calls directly after construction.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class FabuPresenter_MembersInjector implements MembersInjector<FabuPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public FabuPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<FabuPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new FabuPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(FabuPresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(FabuPresenter instance, SharedPreferences mShare) {
    // This plain field write works because mShare is package-private and both classes share a
    // package.
    instance.mShare = mShare;
  }
}
