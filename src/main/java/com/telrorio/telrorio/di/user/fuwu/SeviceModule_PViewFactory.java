/*
 * Produces the module's view for Dagger, through get() or the static pView used by the component,
 * and rejects a null result.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.SeviceConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeviceModule_PViewFactory implements Factory<SeviceConstant.View> {
  private final SeviceModule module;

  public SeviceModule_PViewFactory(SeviceModule module) {
    this.module = module;
  }

  @Override
  public SeviceConstant.View get() {
    return pView(module);
  }

  public static SeviceModule_PViewFactory create(SeviceModule module) {
    return new SeviceModule_PViewFactory(module);
  }

  public static SeviceConstant.View pView(SeviceModule instance) {
    // The view is the one passed to the module's constructor; if it was null, this throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
