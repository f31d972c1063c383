/*
 * Exposes MiniShopAddModule.pView as a factory. get() and the static pView both return the
 * module's stored view. If the module was given a null view, they throw a NullPointerException at
 * injection time.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.mvp.minishop.MiniShopAddConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiniShopAddModule_PViewFactory implements Factory<MiniShopAddConstant.View> {
  private final MiniShopAddModule module;

  public MiniShopAddModule_PViewFactory(MiniShopAddModule module) {
    this.module = module;
  }

  @Override
  public MiniShopAddConstant.View get() {
    return pView(module);
  }

  public static MiniShopAddModule_PViewFactory create(MiniShopAddModule module) {
    return new MiniShopAddModule_PViewFactory(module);
  }

  public static MiniShopAddConstant.View pView(MiniShopAddModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
