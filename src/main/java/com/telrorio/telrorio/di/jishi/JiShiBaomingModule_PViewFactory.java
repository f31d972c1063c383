/*
 * Adapts JiShiBaomingModule.pView to Dagger's Factory interface, so each get returns the one view
 * object stored in the module.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.JishiBaomingConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JiShiBaomingModule_PViewFactory implements Factory<JishiBaomingConstant.View> {
  private final JiShiBaomingModule module;

  public JiShiBaomingModule_PViewFactory(JiShiBaomingModule module) {
    this.module = module;
  }

  @Override
  public JishiBaomingConstant.View get() {
    return pView(module);
  }

  public static JiShiBaomingModule_PViewFactory create(JiShiBaomingModule module) {
    return new JiShiBaomingModule_PViewFactory(module);
  }

  /**
   * A module constructed with a null view makes this throw NullPointerException.
   */
  public static JishiBaomingConstant.View pView(JiShiBaomingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
