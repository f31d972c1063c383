/*
 * Exposes QuanziModule.pView as a Dagger Factory. Every call returns the same view object the
 * module was constructed with, and nothing new is created.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.mvp.home.QuanziConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuanziModule_PViewFactory implements Factory<QuanziConstant.View> {
  private final QuanziModule module;

  public QuanziModule_PViewFactory(QuanziModule module) {
    this.module = module;
  }

  @Override
  public QuanziConstant.View get() {
    return pView(module);
  }

  public static QuanziModule_PViewFactory create(QuanziModule module) {
    return new QuanziModule_PViewFactory(module);
  }

  public static QuanziConstant.View pView(QuanziModule instance) {
    // A null view stored in the module throws NullPointerException here, at injection time rather
    // than later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
