/*
 * Adapts XuqiuListModule.pView to Dagger's Factory interface, returning the one view stored in the
 * module on every get.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.XuqiuListConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XuqiuListModule_PViewFactory implements Factory<XuqiuListConstant.View> {
  private final XuqiuListModule module;

  public XuqiuListModule_PViewFactory(XuqiuListModule module) {
    this.module = module;
  }

  @Override
  public XuqiuListConstant.View get() {
    return pView(module);
  }

  public static XuqiuListModule_PViewFactory create(XuqiuListModule module) {
    return new XuqiuListModule_PViewFactory(module);
  }

  /**
   * DaggerXuqiuListComponent uses this static form directly; a null stored view throws
   * NullPointerException.
   */
  public static XuqiuListConstant.View pView(XuqiuListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
