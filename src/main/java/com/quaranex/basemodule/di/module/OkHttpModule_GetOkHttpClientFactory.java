/*
 * Adapts OkHttpModule.getOkHttpClient to a Factory. The module and three providers are stored at
 * construction. Each get() pulls the context, the preferences and the builder from the providers
 * in that order, then hands them to the static helper. The helper calls the module and lets
 * checkNotNullFromProvides reject a null result. The module method builds a new client each time,
 * so get() returns a fresh client on every call.
 */
package com.quaranex.basemodule.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class OkHttpModule_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  private final Provider<Context> mContextProvider;

  /**
   * Nothing here checks the qualifier. Whatever SharedPreferences this provider yields is what the
   * client's token interceptors read and clear.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Retrofit.Builder> rbProvider;

  public OkHttpModule_GetOkHttpClientFactory(
      OkHttpModule module,
      Provider<Context> mContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Retrofit.Builder> rbProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.rbProvider = rbProvider;
  }

  @Override
  public OkHttpClient get() {
    return getOkHttpClient(module, mContextProvider.get(), sharedPreferencesProvider.get(), rbProvider.get());
  }

  public static OkHttpModule_GetOkHttpClientFactory create(
      OkHttpModule module,
      Provider<Context> mContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Retrofit.Builder> rbProvider) {
    return new OkHttpModule_GetOkHttpClientFactory(module, mContextProvider, sharedPreferencesProvider, rbProvider);
  }

  /**
   * Can be called without a factory instance. It runs the same path as get() with values the
   * caller already holds.
   */
  public static OkHttpClient getOkHttpClient(
      OkHttpModule instance,
      Context mContext,
      SharedPreferences sharedPreferences,
      Retrofit.Builder rb) {
    return Preconditions.checkNotNullFromProvides(instance.getOkHttpClient(mContext, sharedPreferences, rb));
  }
}
