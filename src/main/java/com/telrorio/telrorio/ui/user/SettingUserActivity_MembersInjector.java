/*
 * Dagger member injector for `SettingUserActivity`. It holds one provider for the presenter and
 * one for the preferences, and on `injectMembers` it takes a fresh value from each provider. The
 * presenter goes in through the base-activity injector and the preferences through `injectMShare`.
 */
package com.telrorio.telrorio.ui.user;

import android.content.SharedPreferences;

import com.telrorio.telrorio.mvp.user.UserUpdatePresenter;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingUserActivity_MembersInjector implements MembersInjector<SettingUserActivity> {
  private final Provider<UserUpdatePresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public SettingUserActivity_MembersInjector(Provider<UserUpdatePresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<SettingUserActivity> create(
      Provider<UserUpdatePresenter> mPresenterProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new SettingUserActivity_MembersInjector(mPresenterProvider, mShareProvider);
  }

  @Override
  public void injectMembers(SettingUserActivity instance) {
    // The presenter is set first through the base class's injector, then the activity's own field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShare(instance, mShareProvider.get());
  }

  // Writes the field directly, which works because `mShare` is package-visible in the activity.
  @Named("default")
  public static void injectMShare(SettingUserActivity instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
