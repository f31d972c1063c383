/*
 * Exposes RenzhengModule.pView to Dagger, either through a Factory instance or through the static
 * pView. Both paths return the view stored in the module.
 */
package com.telrorio.telrorio.di.user.renzheng;

import com.telrorio.telrorio.mvp.user.renzheng.RenzhengConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RenzhengModule_PViewFactory implements Factory<RenzhengConstant.View> {
  private final RenzhengModule module;

  public RenzhengModule_PViewFactory(RenzhengModule module) {
    this.module = module;
  }

  @Override
  public RenzhengConstant.View get() {
    return pView(module);
  }

  public static RenzhengModule_PViewFactory create(RenzhengModule module) {
    return new RenzhengModule_PViewFactory(module);
  }

  // A module built with a null view passes construction unnoticed but throws NullPointerException
  // here when a presenter is first created.
  public static RenzhengConstant.View pView(RenzhengModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
