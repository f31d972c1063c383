/*
 * Adapts GongzuotaiModule.pView to Dagger's Factory interface, both through get and through a
 * static helper that DaggerGongzuotaiComponent calls directly.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.mvp.gongzuotai.GongzuotaiConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GongzuotaiModule_PViewFactory implements Factory<GongzuotaiConstant.View> {
  private final GongzuotaiModule module;

  public GongzuotaiModule_PViewFactory(GongzuotaiModule module) {
    this.module = module;
  }

  @Override
  public GongzuotaiConstant.View get() {
    // Returns the view that was passed to the module's constructor. If that view was null, the
    // non-null check throws here.
    return Preconditions.checkNotNullFromProvides(module.pView());
  }

  public static GongzuotaiModule_PViewFactory create(GongzuotaiModule module) {
    return new GongzuotaiModule_PViewFactory(module);
  }

  /** Proxies {@link GongzuotaiModule#pView()}. */
  public static GongzuotaiConstant.View pView(GongzuotaiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
