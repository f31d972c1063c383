/*
 * Sets the SharedPreferences field of an already built TongjiaPresenter, either from the held
 * provider through injectMembers or from a given value through the static injectMShare, which the
 * factory also calls.
 */
package com.telrorio.telrorio.mvp.jishi.tongjia;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class TongjiaPresenter_MembersInjector implements MembersInjector<TongjiaPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public TongjiaPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<TongjiaPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new TongjiaPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(TongjiaPresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  @Named(value = "default")
  public static void injectMShare(TongjiaPresenter instance, SharedPreferences mShare) {
    // Assigns the package-private field directly, so moving either class out of this package would
    // stop this from compiling.
    instance.mShare = mShare;
  }
}
