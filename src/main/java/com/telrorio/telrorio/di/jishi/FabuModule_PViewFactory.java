/*
 * Wraps FabuModule.pView as a Dagger Factory that returns the same view object, the one the module
 * was built with, on every get.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.FabuConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FabuModule_PViewFactory implements Factory<FabuConstant.View> {
  private final FabuModule module;

  public FabuModule_PViewFactory(FabuModule module) {
    this.module = module;
  }

  @Override
  public FabuConstant.View get() {
    return pView(module);
  }

  public static FabuModule_PViewFactory create(FabuModule module) {
    return new FabuModule_PViewFactory(module);
  }

  /**
   * If the module was constructed with a null view, this throws NullPointerException.
   */
  public static FabuConstant.View pView(FabuModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
