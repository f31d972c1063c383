/*
 * Sets the Context field of an existing MiniShopManagePresenter. It does this either from its
 * provider through injectMembers or directly through the static injectMContext, which the
 * presenter factory also calls right after construction.
 */
package com.telrorio.telrorio.mvp.minishop;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiniShopManagePresenter_MembersInjector implements MembersInjector<MiniShopManagePresenter> {
  private final Provider<Context> mContextProvider;

  public MiniShopManagePresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<MiniShopManagePresenter> create(
      Provider<Context> mContextProvider) {
    return new MiniShopManagePresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(MiniShopManagePresenter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Writes straight to the field, so mContext must be reachable from this package.
   */
  public static void injectMContext(MiniShopManagePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
