/*
 * Creates MiniShopManagePresenter instances for Dagger in two steps. It first constructs the
 * presenter with the model and view from their providers, then sets the presenter's mContext field
 * from a third provider. Each get() builds a new presenter and pulls fresh values from all three
 * providers.
 */
package com.telrorio.telrorio.mvp.minishop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniShopManagePresenter_Factory implements Factory<MiniShopManagePresenter> {
  private final Provider<MiniShopManageConstant.Model> mModelProvider;

  private final Provider<MiniShopManageConstant.View> mViewProvider;

  private final Provider<Context> mContextProvider;

  public MiniShopManagePresenter_Factory(Provider<MiniShopManageConstant.Model> mModelProvider,
      Provider<MiniShopManageConstant.View> mViewProvider, Provider<Context> mContextProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MiniShopManagePresenter get() {
    MiniShopManagePresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    // Field injection happens after construction, so mContext is still unset while the constructor
    // runs.
    MiniShopManagePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static MiniShopManagePresenter_Factory create(
      Provider<MiniShopManageConstant.Model> mModelProvider,
      Provider<MiniShopManageConstant.View> mViewProvider, Provider<Context> mContextProvider) {
    return new MiniShopManagePresenter_Factory(mModelProvider, mViewProvider, mContextProvider);
  }

  /**
   * newInstance on its own leaves mContext unset; a caller using it directly must inject the
   * context separately.
   */
  public static MiniShopManagePresenter newInstance(MiniShopManageConstant.Model model,
      MiniShopManageConstant.View rootView) {
    return new MiniShopManagePresenter(model, rootView);
  }
}
