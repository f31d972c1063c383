/*
 * Returns the view held by a QiandaoModule; every get() yields the same object supplied to the
 * module's constructor.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.QiandaoConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QiandaoModule_PViewFactory implements Factory<QiandaoConstant.View> {
  private final QiandaoModule module;

  public QiandaoModule_PViewFactory(QiandaoModule module) {
    this.module = module;
  }

  @Override
  public QiandaoConstant.View get() {
    return pView(module);
  }

  public static QiandaoModule_PViewFactory create(QiandaoModule module) {
    return new QiandaoModule_PViewFactory(module);
  }

  public static QiandaoConstant.View pView(QiandaoModule instance) {
    // Throws NullPointerException when the module was built with a null view, rather than
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
