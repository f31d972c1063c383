/*
 * Sets the injected SharedPreferences on a JishiBaomingPresenter. injectMembers reads the provider
 * on each call and delegates to the static injectMShare, which JishiBaomingPresenter_Factory.get
 * also calls right after construction.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class JishiBaomingPresenter_MembersInjector implements MembersInjector<JishiBaomingPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public JishiBaomingPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<JishiBaomingPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new JishiBaomingPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(JishiBaomingPresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(JishiBaomingPresenter instance, SharedPreferences mShare) {
    // Assigns the package-private field directly, which depends on this class being in the
    // presenter's package.
    instance.mShare = mShare;
  }
}
