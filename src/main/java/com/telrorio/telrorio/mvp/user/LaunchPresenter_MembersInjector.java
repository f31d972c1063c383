/*
 * Sets the named default SharedPreferences on an existing LaunchPresenter. LaunchPresenter_Factory
 * calls the static injectMShare right after construction, while injectMembers takes the value from
 * the stored provider.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class LaunchPresenter_MembersInjector implements MembersInjector<LaunchPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public LaunchPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<LaunchPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new LaunchPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(LaunchPresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(LaunchPresenter instance, SharedPreferences mShare) {
    // This assignment works only from the same package, because mShare has package access.
    instance.mShare = mShare;
  }
}
