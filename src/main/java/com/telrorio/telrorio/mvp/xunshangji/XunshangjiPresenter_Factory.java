/*
 * Builds XunshangjiPresenter instances for Dagger: get() pulls a model and a view from their
 * providers, constructs a new presenter through newInstance, then sets its mShare field through
 * XunshangjiPresenter_MembersInjector, so each get() call yields a new, fully injected presenter.
 */
package com.telrorio.telrorio.mvp.xunshangji;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XunshangjiPresenter_Factory implements Factory<XunshangjiPresenter> {
  private final Provider<XunshangjiConstant.Model> mModelProvider;

  private final Provider<XunshangjiConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public XunshangjiPresenter_Factory(
      Provider<XunshangjiConstant.Model> mModelProvider,
      Provider<XunshangjiConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public XunshangjiPresenter get() {
    // Constructor injection must finish before the field can be set; a presenter made only by
    // newInstance keeps mShare null until injectMShare is called.
    XunshangjiPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    XunshangjiPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static XunshangjiPresenter_Factory create(
      Provider<XunshangjiConstant.Model> mModelProvider,
      Provider<XunshangjiConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new XunshangjiPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  public static XunshangjiPresenter newInstance(XunshangjiConstant.Model model,
      XunshangjiConstant.View rootView) {
    return new XunshangjiPresenter(model, rootView);
  }
}
