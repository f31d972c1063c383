/*
 * Dagger factory that returns the view the module was constructed with; generated components call
 * the static pView directly.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.ZhaotoubiaoConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZhaotoubiaoModule_PViewFactory implements Factory<ZhaotoubiaoConstant.View> {
  private final ZhaotoubiaoModule module;

  public ZhaotoubiaoModule_PViewFactory(ZhaotoubiaoModule module) {
    this.module = module;
  }

  @Override
  public ZhaotoubiaoConstant.View get() {
    return pView(module);
  }

  public static ZhaotoubiaoModule_PViewFactory create(ZhaotoubiaoModule module) {
    return new ZhaotoubiaoModule_PViewFactory(module);
  }

  public static ZhaotoubiaoConstant.View pView(ZhaotoubiaoModule instance) {
    // The module constructor does not check its argument, so a null view fails here with
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
