/*
 * Builds XuqiuListPresenter instances for the dagger graph from three providers. get() draws a
 * model and a view, calls the constructor through newInstance, then sets the named
 * SharedPreferences field through XuqiuListPresenter_MembersInjector, so the field is filled only
 * after construction.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XuqiuListPresenter_Factory implements Factory<XuqiuListPresenter> {
  private final Provider<XuqiuListConstant.Model> mModelProvider;

  private final Provider<XuqiuListConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public XuqiuListPresenter_Factory(Provider<XuqiuListConstant.Model> mModelProvider,
      Provider<XuqiuListConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public XuqiuListPresenter get() {
    // Each get() asks every provider again, so whether instances are shared between presenters
    // depends on how those providers are scoped.
    XuqiuListPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    XuqiuListPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static XuqiuListPresenter_Factory create(
      Provider<XuqiuListConstant.Model> mModelProvider,
      Provider<XuqiuListConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new XuqiuListPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  /**
   * Runs the constructor only; a presenter made here alone keeps mShare null until injectMShare is
   * applied.
   */
  public static XuqiuListPresenter newInstance(XuqiuListConstant.Model model,
      XuqiuListConstant.View rootView) {
    return new XuqiuListPresenter(model, rootView);
  }
}
