/*
 * Returns the view held by a MessageModule; every get() yields the same object that was given to
 * the module's constructor.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.MessageConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_PViewFactory implements Factory<MessageConstant.View> {
  private final MessageModule module;

  public MessageModule_PViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageConstant.View get() {
    return pView(module);
  }

  public static MessageModule_PViewFactory create(MessageModule module) {
    return new MessageModule_PViewFactory(module);
  }

  public static MessageConstant.View pView(MessageModule instance) {
    // Throws NullPointerException when the module was built with a null view rather than passing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
