/*
 * Writes the injected SharedPreferences into an existing TuiguangFenxiangPresenter. injectMembers
 * fetches a value from the provider each time it is called. The static injectMShare is what the
 * factory uses after construction, passing the value it already obtained and assigning the
 * package-visible field directly.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class TuiguangFenxiangPresenter_MembersInjector implements MembersInjector<TuiguangFenxiangPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public TuiguangFenxiangPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<TuiguangFenxiangPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new TuiguangFenxiangPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(TuiguangFenxiangPresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(TuiguangFenxiangPresenter instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
