/*
 * Returns the view stored in a ShoucangModule; each get() gives back the same instance that was
 * passed to the module's constructor.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.ShoucangConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoucangModule_PViewFactory implements Factory<ShoucangConstant.View> {
  private final ShoucangModule module;

  public ShoucangModule_PViewFactory(ShoucangModule module) {
    this.module = module;
  }

  @Override
  public ShoucangConstant.View get() {
    return pView(module);
  }

  public static ShoucangModule_PViewFactory create(ShoucangModule module) {
    return new ShoucangModule_PViewFactory(module);
  }

  public static ShoucangConstant.View pView(ShoucangModule instance) {
    // A module built with a null view surfaces here as NullPointerException rather than as a null
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
