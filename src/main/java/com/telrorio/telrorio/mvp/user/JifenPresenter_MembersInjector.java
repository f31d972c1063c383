/*
 * Sets the SharedPreferences field mShare on a JifenPresenter. injectMembers takes a fresh value
 * from the stored provider, while the static injectMShare takes a value the caller hands in.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class JifenPresenter_MembersInjector implements MembersInjector<JifenPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public JifenPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<JifenPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new JifenPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(JifenPresenter instance) {
    // The provider's get is called on every injection, so which SharedPreferences instance arrives
    // depends on how that provider is scoped.
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(JifenPresenter instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
