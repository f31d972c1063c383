/*
 * Dagger factory that returns the view stored in the module; generated components use the static
 * pView directly.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.ZixunConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZixunModule_PViewFactory implements Factory<ZixunConstant.View> {
  private final ZixunModule module;

  public ZixunModule_PViewFactory(ZixunModule module) {
    this.module = module;
  }

  @Override
  public ZixunConstant.View get() {
    return pView(module);
  }

  public static ZixunModule_PViewFactory create(ZixunModule module) {
    return new ZixunModule_PViewFactory(module);
  }

  public static ZixunConstant.View pView(ZixunModule instance) {
    // The module constructor accepts null, so a missing view is detected here, at injection time,
    // as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
