/*
 * Fills the injected SharedPreferences field of an existing XuqiuListPresenter, either from its
 * stored provider via injectMembers or from a caller-supplied value via the static injectMShare,
 * which the factory also calls.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class XuqiuListPresenter_MembersInjector implements MembersInjector<XuqiuListPresenter> {
  private final Provider<SharedPreferences> mShareProvider;

  public XuqiuListPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<XuqiuListPresenter> create(
      Provider<SharedPreferences> mShareProvider) {
    return new XuqiuListPresenter_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(XuqiuListPresenter instance) {
    injectMShare(instance, mShareProvider.get());
  }

  @Named(value = "default")
  public static void injectMShare(XuqiuListPresenter instance, SharedPreferences mShare) {
    // Writes the package-private field directly, so this class has to stay in the presenter's
    // package.
    instance.mShare = mShare;
  }
}
