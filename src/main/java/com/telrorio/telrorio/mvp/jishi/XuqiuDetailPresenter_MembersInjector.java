/*
 * Sets the presenter's mShare field from a SharedPreferences provider, either through
 * injectMembers or through the static injectMShare, which the factory calls directly.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class XuqiuDetailPresenter_MembersInjector implements MembersInjector<XuqiuDetailPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public XuqiuDetailPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<XuqiuDetailPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new XuqiuDetailPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(XuqiuDetailPresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(XuqiuDetailPresenter instance, SharedPreferences mShare) {
    // Writes the package-private field directly, which works only because this class shares the
    // presenter's package.
    instance.mShare = mShare;
  }
}
