/*
 * Adapts RepositoryManagerModule.providerRepositoryManager to a Factory. The module and three
 * providers are kept from construction. Each get() pulls the builder, the client and the context
 * in that order and passes them to the static helper. The helper builds a new RepositoryManager
 * through the module and lets checkNotNullFromProvides reject a null result. Nothing is cached
 * here, so repeated get() calls yield separate managers.
 */
package com.quaranex.basemodule.di.module;

import android.content.Context;

import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RepositoryManagerModule_ProviderRepositoryManagerFactory implements Factory<RepositoryManager> {
  private final RepositoryManagerModule module;

  private final Provider<Retrofit.Builder> rbProvider;

  /**
   * Nothing here checks the "default" qualifier. The manager uses whichever client this provider
   * yields.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> mContextProvider;

  public RepositoryManagerModule_ProviderRepositoryManagerFactory(
      RepositoryManagerModule module,
      Provider<Retrofit.Builder> rbProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> mContextProvider) {
    this.module = module;
    this.rbProvider = rbProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public RepositoryManager get() {
    return providerRepositoryManager(module, rbProvider.get(), okHttpClientProvider.get(), mContextProvider.get());
  }

  public static RepositoryManagerModule_ProviderRepositoryManagerFactory create(
      RepositoryManagerModule module,
      Provider<Retrofit.Builder> rbProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> mContextProvider) {
    return new RepositoryManagerModule_ProviderRepositoryManagerFactory(module, rbProvider, okHttpClientProvider, mContextProvider);
  }

  /**
   * Can be called without a factory instance, for callers that already hold the three values.
   */
  public static RepositoryManager providerRepositoryManager(RepositoryManagerModule instance,
      Retrofit.Builder rb, OkHttpClient okHttpClient, Context mContext) {
    return Preconditions.checkNotNullFromProvides(instance.providerRepositoryManager(rb, okHttpClient, mContext));
  }
}
