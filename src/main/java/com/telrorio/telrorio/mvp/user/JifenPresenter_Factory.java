/*
 * Dagger Factory for JifenPresenter. It creates the presenter from the model and view providers
 * through its constructor and then injects the SharedPreferences field. Because of this order,
 * mShare is set only after construction finishes.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JifenPresenter_Factory implements Factory<JifenPresenter> {
  private final Provider<JifenConstant.Model> mModelProvider;

  private final Provider<JifenConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public JifenPresenter_Factory(
      Provider<JifenConstant.Model> mModelProvider,
      Provider<JifenConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public JifenPresenter get() {
    // Each get() builds a new presenter and queries each of the three providers once.
    JifenPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    // Field injection needs an existing instance, so it must come after newInstance.
    JifenPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static JifenPresenter_Factory create(
      Provider<JifenConstant.Model> mModelProvider,
      Provider<JifenConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new JifenPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  /**
   * Calls the constructor only. A presenter made this way has no mShare unless it is injected
   * separately.
   */
  public static JifenPresenter newInstance(JifenConstant.Model model, JifenConstant.View rootView) {
    return new JifenPresenter(model, rootView);
  }
}
