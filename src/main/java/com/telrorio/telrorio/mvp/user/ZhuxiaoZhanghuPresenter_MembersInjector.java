/*
 * Sets the package-private mShare field of an existing ZhuxiaoZhanghuPresenter from a
 * SharedPreferences provider. The factory uses the static injectMShare right after construction.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ZhuxiaoZhanghuPresenter_MembersInjector implements MembersInjector<ZhuxiaoZhanghuPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public ZhuxiaoZhanghuPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<ZhuxiaoZhanghuPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new ZhuxiaoZhanghuPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(ZhuxiaoZhanghuPresenter instance) {
    // The provider is read on every call, so injecting the same instance again can swap mShare for
    // whatever the provider returns at that moment.
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(ZhuxiaoZhanghuPresenter instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
