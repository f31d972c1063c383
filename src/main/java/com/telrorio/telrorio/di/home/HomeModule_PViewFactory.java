/*
 * Exposes HomeModule.pView as a Dagger Factory, and returns the same view object the module
 * received at construction.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.mvp.home.HomeConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeModule_PViewFactory implements Factory<HomeConstant.View> {
  private final HomeModule module;

  public HomeModule_PViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeConstant.View get() {
    return pView(module);
  }

  public static HomeModule_PViewFactory create(HomeModule module) {
    return new HomeModule_PViewFactory(module);
  }

  public static HomeConstant.View pView(HomeModule instance) {
    // Throws NullPointerException if the module was built with a null view, catching it at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
