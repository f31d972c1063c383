/*
 * Supplies TongjiaPresenter instances to dagger. get() takes a model and a view from their
 * providers, constructs the presenter, then sets its named SharedPreferences through
 * TongjiaPresenter_MembersInjector. The field is therefore unset while the constructor runs.
 */
package com.telrorio.telrorio.mvp.jishi.tongjia;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TongjiaPresenter_Factory implements Factory<TongjiaPresenter> {
  private final Provider<TongjiaConstant.Model> mModelProvider;

  private final Provider<TongjiaConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public TongjiaPresenter_Factory(Provider<TongjiaConstant.Model> mModelProvider,
      Provider<TongjiaConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public TongjiaPresenter get() {
    // Every call to get() queries the three providers again; whether anything is shared across
    // calls depends on how those providers are scoped.
    TongjiaPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    TongjiaPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static TongjiaPresenter_Factory create(
      Provider<TongjiaConstant.Model> mModelProvider,
      Provider<TongjiaConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new TongjiaPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  /**
   * Runs the constructor only; mShare stays null unless injectMShare is applied afterwards.
   */
  public static TongjiaPresenter newInstance(TongjiaConstant.Model model,
      TongjiaConstant.View rootView) {
    return new TongjiaPresenter(model, rootView);
  }
}
