package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ZhuxiaoZhanghuPresenter for Dagger. Each get call asks the providers for model, view and
 * preferences, constructs a new presenter, and only then sets mShare. Until get returns, the
 * presenter's success path would have no preferences to write to.
 */
public final class ZhuxiaoZhanghuPresenter_Factory implements Factory<ZhuxiaoZhanghuPresenter> {
  private final Provider<ZhuxiaoConstant.Model> mModelProvider;

  private final Provider<ZhuxiaoConstant.View> mViewProvider;

  private final Provider<SharedPreferences> mShareProvider;

  public ZhuxiaoZhanghuPresenter_Factory(Provider<ZhuxiaoConstant.Model> mModelProvider,
      Provider<ZhuxiaoConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.mShareProvider = mShareProvider;
  }

  @Override
  public ZhuxiaoZhanghuPresenter get() {
    // The instance must exist before field injection, so construction comes first and injectMShare
    // follows.
    ZhuxiaoZhanghuPresenter instance = newInstance(mModelProvider.get(), mViewProvider.get());
    ZhuxiaoZhanghuPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
    return instance;
  }

  public static ZhuxiaoZhanghuPresenter_Factory create(
      Provider<ZhuxiaoConstant.Model> mModelProvider,
      Provider<ZhuxiaoConstant.View> mViewProvider,
      Provider<SharedPreferences> mShareProvider) {
    return new ZhuxiaoZhanghuPresenter_Factory(mModelProvider, mViewProvider, mShareProvider);
  }

  /**
   * Constructs a presenter without mShare; a direct caller must inject that field before calling
   * zhuxiaoZhanghu.
   */
  public static ZhuxiaoZhanghuPresenter newInstance(ZhuxiaoConstant.Model model,
      ZhuxiaoConstant.View view) {
    return new ZhuxiaoZhanghuPresenter(model, view);
  }
}
