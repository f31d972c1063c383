/*
 * Adapts BaomingTypeModule.pView to Dagger's Factory interface, both through get and through a
 * static helper that DaggerBaomingTypeComponent calls directly.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.mvp.gongzuotai.BaomingTypeConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaomingTypeModule_PViewFactory implements Factory<BaomingTypeConstant.View> {
  private final BaomingTypeModule module;

  public BaomingTypeModule_PViewFactory(BaomingTypeModule module) {
    this.module = module;
  }

  @Override
  public BaomingTypeConstant.View get() {
    // Returns the view that was passed to the module's constructor, unchanged. If that view was
    // null, this check throws.
    return Preconditions.checkNotNullFromProvides(module.pView());
  }

  public static BaomingTypeModule_PViewFactory create(BaomingTypeModule module) {
    return new BaomingTypeModule_PViewFactory(module);
  }

  /** Proxies {@link BaomingTypeModule#pView()}. */
  public static BaomingTypeConstant.View pView(BaomingTypeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
