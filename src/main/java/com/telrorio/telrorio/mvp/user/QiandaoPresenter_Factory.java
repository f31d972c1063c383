/*
 * Builds a QiandaoPresenter for Dagger. get() takes the model and view from their providers,
 * constructs the presenter through newInstance, and then assigns the default SharedPreferences
 * through QiandaoPresenter_MembersInjector. Each get() call returns a new presenter, since nothing
 * is cached.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QiandaoPresenter_Factory implements Factory<QiandaoPresenter> {
  private final Provider<QiandaoConstant.Model> mModelProvider;

  private final Provider<QiandaoConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public QiandaoPresenter_Factory(
      Provider<QiandaoConstant.Model> mModelProvider,
      Provider<QiandaoConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public QiandaoPresenter get() {
    // The field can only be set on an existing instance, so field injection runs after
    // construction.
    QiandaoPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    QiandaoPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static QiandaoPresenter_Factory create(
      Provider<QiandaoConstant.Model> mModelProvider,
      Provider<QiandaoConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new QiandaoPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  public static QiandaoPresenter newInstance(
      QiandaoConstant.Model model, QiandaoConstant.View rootView) {
    return new QiandaoPresenter(model, rootView);
  }
}
