/*
 * Dagger factory that returns the view stored in the module; DaggerLaunchComponent calls the
 * static pView directly.
 */
package com.telrorio.telrorio.di.user.launch;

import com.telrorio.telrorio.mvp.user.LaunchConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaunchModule_PViewFactory implements Factory<LaunchConstant.View> {
  private final LaunchModule module;

  public LaunchModule_PViewFactory(LaunchModule module) {
    this.module = module;
  }

  @Override
  public LaunchConstant.View get() {
    return pView(module);
  }

  public static LaunchModule_PViewFactory create(LaunchModule module) {
    return new LaunchModule_PViewFactory(module);
  }

  public static LaunchConstant.View pView(LaunchModule instance) {
    // The module constructor accepts null, so a missing view surfaces here, during injection, as a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
