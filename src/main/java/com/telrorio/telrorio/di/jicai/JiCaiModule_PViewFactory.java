/*
 * Exposes JiCaiModule.pView as a Dagger Factory; get() and the static pView both return the
 * module's one stored view reference.
 */
package com.telrorio.telrorio.di.jicai;

import com.telrorio.telrorio.mvp.jicai.JiCaiConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JiCaiModule_PViewFactory implements Factory<JiCaiConstant.View> {
  private final JiCaiModule module;

  public JiCaiModule_PViewFactory(JiCaiModule module) {
    this.module = module;
  }

  @Override
  public JiCaiConstant.View get() {
    return pView(module);
  }

  public static JiCaiModule_PViewFactory create(JiCaiModule module) {
    return new JiCaiModule_PViewFactory(module);
  }

  /**
   * A null view given to the module constructor surfaces here as a NullPointerException, at
   * injection time rather than at build().
   */
  public static JiCaiConstant.View pView(JiCaiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
