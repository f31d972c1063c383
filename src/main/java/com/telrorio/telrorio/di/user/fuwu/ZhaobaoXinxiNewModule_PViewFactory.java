/*
 * Supplies the module's view to Dagger, through get() or the static pView that the component
 * calls, and fails on null.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.ZhaobiaoXinxiNewConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZhaobaoXinxiNewModule_PViewFactory implements Factory<ZhaobiaoXinxiNewConstant.View> {
  private final ZhaobaoXinxiNewModule module;

  public ZhaobaoXinxiNewModule_PViewFactory(ZhaobaoXinxiNewModule module) {
    this.module = module;
  }

  @Override
  public ZhaobiaoXinxiNewConstant.View get() {
    return pView(module);
  }

  public static ZhaobaoXinxiNewModule_PViewFactory create(ZhaobaoXinxiNewModule module) {
    return new ZhaobaoXinxiNewModule_PViewFactory(module);
  }

  public static ZhaobiaoXinxiNewConstant.View pView(ZhaobaoXinxiNewModule instance) {
    // Returns the view passed into the module's constructor; a null view raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
