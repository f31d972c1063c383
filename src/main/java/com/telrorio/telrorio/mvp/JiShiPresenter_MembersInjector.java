/*
 * Sets JiShiPresenter's mShare from a provider, either through injectMembers or through the static
 * injectMShare that JiShiPresenter_Factory calls.
 */
package com.telrorio.telrorio.mvp;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class JiShiPresenter_MembersInjector implements MembersInjector<JiShiPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public JiShiPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<JiShiPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new JiShiPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(JiShiPresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class is in the
   * presenter's package.
   */
  @Named("default")
  public static void injectMShare(JiShiPresenter instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
