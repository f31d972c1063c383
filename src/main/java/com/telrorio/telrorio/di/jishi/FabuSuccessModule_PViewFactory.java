/*
 * Adapts FabuSuccessModule.pView to Dagger's Factory interface, so every get returns the single
 * view stored in the module.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.FabuSuccessConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FabuSuccessModule_PViewFactory implements Factory<FabuSuccessConstant.View> {
  private final FabuSuccessModule module;

  public FabuSuccessModule_PViewFactory(FabuSuccessModule module) {
    this.module = module;
  }

  @Override
  public FabuSuccessConstant.View get() {
    return pView(module);
  }

  public static FabuSuccessModule_PViewFactory create(FabuSuccessModule module) {
    return new FabuSuccessModule_PViewFactory(module);
  }

  /**
   * A null view stored in the module surfaces here as a NullPointerException.
   */
  public static FabuSuccessConstant.View pView(FabuSuccessModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
