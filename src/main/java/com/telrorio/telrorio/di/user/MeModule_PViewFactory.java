/*
 * Returns the view stored in a MeModule; each get() gives back the constructor's argument.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.MeConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeModule_PViewFactory implements Factory<MeConstant.View> {
  private final MeModule module;

  public MeModule_PViewFactory(MeModule module) {
    this.module = module;
  }

  @Override
  public MeConstant.View get() {
    return pView(module);
  }

  public static MeModule_PViewFactory create(MeModule module) {
    return new MeModule_PViewFactory(module);
  }

  public static MeConstant.View pView(MeModule instance) {
    // A null view stored in the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
