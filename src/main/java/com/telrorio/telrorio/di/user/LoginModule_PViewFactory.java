/*
 * Returns the view held by a LoginModule; every get() yields the same instance supplied to the
 * module's constructor.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.LoginConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_PViewFactory implements Factory<LoginConstant.View> {
  private final LoginModule module;

  public LoginModule_PViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginConstant.View get() {
    return pView(module);
  }

  public static LoginModule_PViewFactory create(LoginModule module) {
    return new LoginModule_PViewFactory(module);
  }

  public static LoginConstant.View pView(LoginModule instance) {
    // Throws NullPointerException if the module was constructed with a null view.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
