/*
 * Builds TuiguangFenxiangPresenter for Dagger. get() takes the model and view from their
 * providers, runs the constructor, then sets mShare through the members injector, so field
 * injection always comes after construction. Each get() queries every provider again, so sharing
 * of model, view or preferences depends on the providers' scopes. create() and newInstance() are
 * static entry points that build the factory or a bare presenter with no field injection.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuiguangFenxiangPresenter_Factory implements Factory<TuiguangFenxiangPresenter> {
  private final Provider<TuiguangFenxiangConstant.Model> mModelProvider;

  private final Provider<TuiguangFenxiangConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public TuiguangFenxiangPresenter_Factory(
      Provider<TuiguangFenxiangConstant.Model> mModelProvider,
      Provider<TuiguangFenxiangConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public TuiguangFenxiangPresenter get() {
    // The constructor runs before mShare is set, so constructor code cannot rely on it.
    TuiguangFenxiangPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    TuiguangFenxiangPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static TuiguangFenxiangPresenter_Factory create(
      Provider<TuiguangFenxiangConstant.Model> mModelProvider,
      Provider<TuiguangFenxiangConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new TuiguangFenxiangPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  public static TuiguangFenxiangPresenter newInstance(TuiguangFenxiangConstant.Model model,
      TuiguangFenxiangConstant.View view) {
    return new TuiguangFenxiangPresenter(model, view);
  }
}
