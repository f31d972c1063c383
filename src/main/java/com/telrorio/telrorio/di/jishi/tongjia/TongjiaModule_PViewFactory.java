/*
 * Exposes TongjiaModule.pView as a factory. Both get() and the static pView return the view stored
 * in the module. A module constructed with a null view fails here with a NullPointerException when
 * injection runs, not when the module is created.
 */
package com.telrorio.telrorio.di.jishi.tongjia;

import com.telrorio.telrorio.mvp.jishi.tongjia.TongjiaConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TongjiaModule_PViewFactory implements Factory<TongjiaConstant.View> {
  private final TongjiaModule module;

  public TongjiaModule_PViewFactory(TongjiaModule module) {
    this.module = module;
  }

  @Override
  public TongjiaConstant.View get() {
    return pView(module);
  }

  public static TongjiaModule_PViewFactory create(TongjiaModule module) {
    return new TongjiaModule_PViewFactory(module);
  }

  public static TongjiaConstant.View pView(TongjiaModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
