/*
 * Dagger factory for JishiBaomingPresenter. get() constructs a new presenter from the model and
 * view providers through newInstance, and only then sets mShare through
 * JishiBaomingPresenter_MembersInjector. Each call asks each of the three providers once.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JishiBaomingPresenter_Factory implements Factory<JishiBaomingPresenter> {
  private final Provider<JishiBaomingConstant.Model> mModelProvider;

  private final Provider<JishiBaomingConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public JishiBaomingPresenter_Factory(Provider<JishiBaomingConstant.Model> mModelProvider,
      Provider<JishiBaomingConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public JishiBaomingPresenter get() {
    JishiBaomingPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    // Because injection follows construction, mShare is still null while the presenter's
    // constructor runs.
    JishiBaomingPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static JishiBaomingPresenter_Factory create(
      Provider<JishiBaomingConstant.Model> mModelProvider,
      Provider<JishiBaomingConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new JishiBaomingPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  /**
   * Skips field injection, so a caller using this method alone must set mShare itself.
   */
  public static JishiBaomingPresenter newInstance(JishiBaomingConstant.Model model,
      JishiBaomingConstant.View rootView) {
    return new JishiBaomingPresenter(model, rootView);
  }
}
