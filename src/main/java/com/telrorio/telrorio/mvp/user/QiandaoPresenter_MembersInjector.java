/*
 * Performs field injection for QiandaoPresenter: injectMembers takes a SharedPreferences from its
 * provider and stores it in mShare through the static injectMShare. The factory also calls
 * injectMShare directly.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class QiandaoPresenter_MembersInjector implements MembersInjector<QiandaoPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public QiandaoPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<QiandaoPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new QiandaoPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(QiandaoPresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(QiandaoPresenter instance, SharedPreferences mShare) {
    // Writes the package-visible field directly, so this class must stay in the presenter's
    // package.
    instance.mShare = mShare;
  }
}
