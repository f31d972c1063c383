/*
 * Provider form of XunshangjiModule.pView. Both get() and the static pView return the module's
 * stored view, and fail with a NullPointerException if the module was constructed with a null
 * view.
 */
package com.telrorio.telrorio.di.xunshangji;

import com.telrorio.telrorio.mvp.xunshangji.XunshangjiConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XunshangjiModule_PViewFactory implements Factory<XunshangjiConstant.View> {
  private final XunshangjiModule module;

  public XunshangjiModule_PViewFactory(XunshangjiModule module) {
    this.module = module;
  }

  @Override
  public XunshangjiConstant.View get() {
    return pView(module);
  }

  public static XunshangjiModule_PViewFactory create(XunshangjiModule module) {
    return new XunshangjiModule_PViewFactory(module);
  }

  public static XunshangjiConstant.View pView(XunshangjiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
