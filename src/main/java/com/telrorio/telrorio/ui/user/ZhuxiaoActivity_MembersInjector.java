/*
 * Fills the injectable fields of a ZhuxiaoActivity from two providers. The presenter goes through
 * the base activity's injector, and the "default" SharedPreferences is written straight to its
 * field. Each injectMembers call asks both providers again, so whether the same instances come
 * back depends on how those providers are scoped.
 */
package com.telrorio.telrorio.ui.user;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.user.ZhuxiaoZhanghuPresenter;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ZhuxiaoActivity_MembersInjector implements MembersInjector<ZhuxiaoActivity> {
  private final Provider<ZhuxiaoZhanghuPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mSharedProvider;

  public ZhuxiaoActivity_MembersInjector(Provider<ZhuxiaoZhanghuPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSharedProvider = mSharedProvider;
  }

  public static MembersInjector<ZhuxiaoActivity> create(
      Provider<ZhuxiaoZhanghuPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedProvider) {
    return new ZhuxiaoActivity_MembersInjector(mPresenterProvider, mSharedProvider);
  }

  @Override
  public void injectMembers(ZhuxiaoActivity instance) {
    // mPresenter is declared in the base activity, so it is set through that class's injector. It
    // is set before mShared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShared(instance, mSharedProvider.get());
  }

  @Named("default")
  public static void injectMShared(ZhuxiaoActivity instance, SharedPreferences mShared) {
    // This is a direct field write, so mShared must stay visible to this package.
    instance.mShared = mShared;
  }
}
