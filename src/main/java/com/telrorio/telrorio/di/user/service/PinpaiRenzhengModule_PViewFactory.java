/*
 * Exposes PinpaiRenzhengModule.pView either as a Factory instance or as the static pView called
 * directly by the component. Both return the view held by the module.
 */
package com.telrorio.telrorio.di.user.service;

import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PinpaiRenzhengModule_PViewFactory implements Factory<PinpaiRenzhengConstant.View> {
  private final PinpaiRenzhengModule module;

  public PinpaiRenzhengModule_PViewFactory(PinpaiRenzhengModule module) {
    this.module = module;
  }

  @Override
  public PinpaiRenzhengConstant.View get() {
    return pView(module);
  }

  public static PinpaiRenzhengModule_PViewFactory create(PinpaiRenzhengModule module) {
    return new PinpaiRenzhengModule_PViewFactory(module);
  }

  // Passing a null view to the module constructor is not caught there. The failure surfaces here
  // as NullPointerException when the first presenter is built.
  public static PinpaiRenzhengConstant.View pView(PinpaiRenzhengModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
