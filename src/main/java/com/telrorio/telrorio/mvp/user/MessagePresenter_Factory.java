/*
 * Creates MessagePresenter instances for dependency injection, taking a model and a view from the
 * two providers each time get() is called.
 */
package com.telrorio.telrorio.mvp.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<MessageConstant.Model> mModelProvider;

  private final Provider<MessageConstant.View> mViewProvider;

  public MessagePresenter_Factory(
      Provider<MessageConstant.Model> mModelProvider,
      Provider<MessageConstant.View> mViewProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MessagePresenter get() {
    // Each call builds a new presenter from whatever the providers return at that moment; no
    // instance is kept here.
    return newInstance(mModelProvider.get(), mViewProvider.get());
  }

  public static MessagePresenter_Factory create(
      Provider<MessageConstant.Model> mModelProvider,
      Provider<MessageConstant.View> mViewProvider) {
    return new MessagePresenter_Factory(mModelProvider, mViewProvider);
  }

  /**
   * Static path that builds a presenter directly from values the caller already holds.
   */
  public static MessagePresenter newInstance(MessageConstant.Model model, MessageConstant.View rootView) {
    return new MessagePresenter(model, rootView);
  }
}
