/*
 * Adapts MiniShopManageModule's view method to Dagger's Factory interface. Both get() and the
 * static pView call the module's pView and reject a null result, so a module holding no view fails
 * when the view is requested rather than later.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.mvp.minishop.MiniShopManageConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiniShopManageModule_PViewFactory implements Factory<MiniShopManageConstant.View> {
  private final MiniShopManageModule module;

  public MiniShopManageModule_PViewFactory(MiniShopManageModule module) {
    this.module = module;
  }

  @Override
  public MiniShopManageConstant.View get() {
    return pView(module);
  }

  public static MiniShopManageModule_PViewFactory create(MiniShopManageModule module) {
    return new MiniShopManageModule_PViewFactory(module);
  }

  /**
   * Static form that needs no factory instance. Each call asks the module again, so it returns
   * whatever reference the module holds at that moment.
   */
  public static MiniShopManageConstant.View pView(MiniShopManageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
