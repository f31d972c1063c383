/*
 * Fills the SharedPreferences field of an already constructed HomePresenter from a provider. The
 * factory calls the static injectMShare right after construction, and injectMembers does the same
 * for an existing instance.
 */
package com.telrorio.telrorio.mvp.home;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public HomePresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new HomePresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  // @Named("default") records which qualified SharedPreferences binding fills the field. The plain
  // assignment needs mShare to be visible from this package.
  @Named("default")
  public static void injectMShare(HomePresenter instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
