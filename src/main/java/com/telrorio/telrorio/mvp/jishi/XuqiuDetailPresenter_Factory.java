/*
 * Builds XuqiuDetailPresenter instances for dependency injection. get() pulls a model and a view
 * from their providers, calls the constructor through newInstance, then sets mShare through
 * XuqiuDetailPresenter_MembersInjector. Each get() asks all three providers again and returns a
 * new presenter.
 */
package com.telrorio.telrorio.mvp.jishi;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XuqiuDetailPresenter_Factory implements Factory<XuqiuDetailPresenter> {
  private final Provider<XuqiuDetailConstant.Model> mModelProvider;

  private final Provider<XuqiuDetailConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public XuqiuDetailPresenter_Factory(Provider<XuqiuDetailConstant.Model> mModelProvider,
      Provider<XuqiuDetailConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public XuqiuDetailPresenter get() {
    // Construction has to come first, because injectMShare can only set the field on an instance
    // that already exists.
    XuqiuDetailPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    XuqiuDetailPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static XuqiuDetailPresenter_Factory create(
      Provider<XuqiuDetailConstant.Model> mModelProvider,
      Provider<XuqiuDetailConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new XuqiuDetailPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  public static XuqiuDetailPresenter newInstance(XuqiuDetailConstant.Model model,
      XuqiuDetailConstant.View view) {
    return new XuqiuDetailPresenter(model, view);
  }
}
