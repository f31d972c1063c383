/*
 * Adapts XuqiuDetailModule.pView to Dagger's Factory interface, so each get returns the single
 * view object the module holds.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.XuqiuDetailConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XuqiuDetailModule_PViewFactory implements Factory<XuqiuDetailConstant.View> {
  private final XuqiuDetailModule module;

  public XuqiuDetailModule_PViewFactory(XuqiuDetailModule module) {
    this.module = module;
  }

  @Override
  public XuqiuDetailConstant.View get() {
    return pView(module);
  }

  public static XuqiuDetailModule_PViewFactory create(XuqiuDetailModule module) {
    return new XuqiuDetailModule_PViewFactory(module);
  }

  /**
   * If the module was built with a null view, this throws NullPointerException.
   */
  public static XuqiuDetailConstant.View pView(XuqiuDetailModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
