/*
 * Builds MiniShopPresenter instances for dependency injection from a model provider and a view
 * provider. create only stores the two providers, so nothing is built until get() is called. Each
 * get() asks both providers again and passes the results to newInstance, which simply calls the
 * @Inject constructor.
 */
package com.telrorio.telrorio.mvp.minishop;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniShopPresenter_Factory implements Factory<MiniShopPresenter> {
  private final Provider<MiniShopConstant.Model> mModelProvider;

  private final Provider<MiniShopConstant.View> mViewProvider;

  public MiniShopPresenter_Factory(Provider<MiniShopConstant.Model> mModelProvider,
      Provider<MiniShopConstant.View> mViewProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MiniShopPresenter get() {
    return newInstance(mModelProvider.get(), mViewProvider.get());
  }

  public static MiniShopPresenter_Factory create(
      Provider<MiniShopConstant.Model> mModelProvider,
      Provider<MiniShopConstant.View> mViewProvider) {
    return new MiniShopPresenter_Factory(mModelProvider, mViewProvider);
  }

  public static MiniShopPresenter newInstance(MiniShopConstant.Model model,
      MiniShopConstant.View rootView) {
    return new MiniShopPresenter(model, rootView);
  }
}
