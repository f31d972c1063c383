/*
 * Sets XunshangjiPresenter's mShare field from a SharedPreferences provider; the static
 * injectMShare does the assignment and is shared by injectMembers and by the factory's get().
 */
package com.telrorio.telrorio.mvp.xunshangji;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class XunshangjiPresenter_MembersInjector implements MembersInjector<XunshangjiPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public XunshangjiPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<XunshangjiPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new XunshangjiPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(XunshangjiPresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  @Named("default")
  public static void injectMShare(XunshangjiPresenter instance, SharedPreferences mShare) {
    // The direct assignment works because the field is package-private and this class sits in the
    // same package.
    instance.mShare = mShare;
  }
}
