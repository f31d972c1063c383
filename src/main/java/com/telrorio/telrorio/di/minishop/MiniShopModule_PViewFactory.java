/*
 * Adapts MiniShopModule's view method to Dagger's Factory interface. get() and the static pView
 * both return the module's stored view, and a null view throws instead of being handed to the
 * caller.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.mvp.minishop.MiniShopConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiniShopModule_PViewFactory implements Factory<MiniShopConstant.View> {
  private final MiniShopModule module;

  public MiniShopModule_PViewFactory(MiniShopModule module) {
    this.module = module;
  }

  @Override
  public MiniShopConstant.View get() {
    return pView(module);
  }

  public static MiniShopModule_PViewFactory create(MiniShopModule module) {
    return new MiniShopModule_PViewFactory(module);
  }

  /**
   * Reads the module's view on each call. A module built with a null view fails here.
   */
  public static MiniShopConstant.View pView(MiniShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
