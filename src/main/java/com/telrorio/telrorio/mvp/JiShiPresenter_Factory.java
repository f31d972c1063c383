/*
 * Dagger factory that builds a JiShiPresenter from three providers. It constructs the presenter
 * with the model and view, then sets the SharedPreferences field through
 * JiShiPresenter_MembersInjector.
 */
package com.telrorio.telrorio.mvp;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JiShiPresenter_Factory implements Factory<JiShiPresenter> {
  private final Provider<JiShiConstant.Model> mModelProvider;

  private final Provider<JiShiConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public JiShiPresenter_Factory(Provider<JiShiConstant.Model> mModelProvider,
      Provider<JiShiConstant.View> mViewProvider, Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public JiShiPresenter get() {
    JiShiPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    // Runs after the constructor returns, so mShare is still null while the constructor runs.
    JiShiPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static JiShiPresenter_Factory create(Provider<JiShiConstant.Model> mModelProvider,
      Provider<JiShiConstant.View> mViewProvider, Provider<SharedPreferences> mShareProvider) {
    return new JiShiPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  /**
   * Skips field injection; a caller using only newInstance must set mShare itself.
   */
  public static JiShiPresenter newInstance(JiShiConstant.Model model, JiShiConstant.View rootView) {
    return new JiShiPresenter(model, rootView);
  }
}
