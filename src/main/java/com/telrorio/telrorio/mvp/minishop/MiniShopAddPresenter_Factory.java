/*
 * Supplies MiniShopAddPresenter instances for Dagger. It holds providers for the model and view,
 * and on each get() it pulls a fresh value from both and constructs a new presenter. Nothing is
 * cached here.
 */
package com.telrorio.telrorio.mvp.minishop;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniShopAddPresenter_Factory implements Factory<MiniShopAddPresenter> {
  private final Provider<MiniShopAddConstant.Model> mModelProvider;

  private final Provider<MiniShopAddConstant.View> mViewProvider;

  public MiniShopAddPresenter_Factory(Provider<MiniShopAddConstant.Model> mModelProvider,
      Provider<MiniShopAddConstant.View> mViewProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MiniShopAddPresenter get() {
    // The model and view are pulled in the order the presenter's constructor takes them.
    return newInstance(mModelProvider.get(), mViewProvider.get());
  }

  public static MiniShopAddPresenter_Factory create(
      Provider<MiniShopAddConstant.Model> mModelProvider,
      Provider<MiniShopAddConstant.View> mViewProvider) {
    return new MiniShopAddPresenter_Factory(mModelProvider, mViewProvider);
  }

  /**
   * Builds a presenter directly from ready values without touching the providers; get() also
   * routes through here.
   */
  public static MiniShopAddPresenter newInstance(MiniShopAddConstant.Model model,
      MiniShopAddConstant.View rootView) {
    return new MiniShopAddPresenter(model, rootView);
  }
}
