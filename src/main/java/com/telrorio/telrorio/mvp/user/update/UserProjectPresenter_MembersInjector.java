/*
 * Performs field injection for UserProjectPresenter by setting its package-visible mShare from a
 * SharedPreferences provider.
 */
package com.telrorio.telrorio.mvp.user.update;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class UserProjectPresenter_MembersInjector implements MembersInjector<UserProjectPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public UserProjectPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<UserProjectPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new UserProjectPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(UserProjectPresenter instance) {
    // Resolves the provider on each call, so each injected presenter gets whatever the provider
    // returns at that moment.
    injectMShare(instance, mShareProvider.get());
  }

  /**
   * Static so the factory can assign mShare directly without creating an injector.
   */
  @Named("default")
  public static void injectMShare(UserProjectPresenter instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
