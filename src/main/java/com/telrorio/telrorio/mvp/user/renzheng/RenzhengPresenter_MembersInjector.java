/*
 * Sets the presenter's mShare field from a provider, either for an existing instance through
 * injectMembers or directly through the static injectMShare.
 */
package com.telrorio.telrorio.mvp.user.renzheng;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class RenzhengPresenter_MembersInjector implements MembersInjector<RenzhengPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public RenzhengPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<RenzhengPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new RenzhengPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(RenzhengPresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(RenzhengPresenter instance, SharedPreferences mShare) {
    // Direct assignment works because mShare is package-private and this class is in the same
    // package.
    instance.mShare = mShare;
  }
}
