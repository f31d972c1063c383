/*
 * Hands out the view stored in a JifenModule; each get() returns the same object that was passed
 * to that module's constructor.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.JifenConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JifenModule_PViewFactory implements Factory<JifenConstant.View> {
  private final JifenModule module;

  public JifenModule_PViewFactory(JifenModule module) {
    this.module = module;
  }

  @Override
  public JifenConstant.View get() {
    return pView(module);
  }

  public static JifenModule_PViewFactory create(JifenModule module) {
    return new JifenModule_PViewFactory(module);
  }

  public static JifenConstant.View pView(JifenModule instance) {
    // A module built with a null view fails here with NullPointerException rather than injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
