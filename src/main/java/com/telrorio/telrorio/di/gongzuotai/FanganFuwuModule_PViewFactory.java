/*
 * Adapts FanganFuwuModule.pView to Dagger's Factory interface, both through get and through a
 * static helper that DaggerFanganFuwuComponent calls directly.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.mvp.gongzuotai.FanganFuwuConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FanganFuwuModule_PViewFactory implements Factory<FanganFuwuConstant.View> {
  private final FanganFuwuModule module;

  public FanganFuwuModule_PViewFactory(FanganFuwuModule module) {
    this.module = module;
  }

  @Override
  public FanganFuwuConstant.View get() {
    // Returns the constructor's view unchanged. If that view was null, the non-null check throws
    // at this point.
    return Preconditions.checkNotNullFromProvides(module.pView());
  }

  public static FanganFuwuModule_PViewFactory create(FanganFuwuModule module) {
    return new FanganFuwuModule_PViewFactory(module);
  }

  /** Proxies {@link FanganFuwuModule#pView()}. */
  public static FanganFuwuConstant.View pView(FanganFuwuModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
