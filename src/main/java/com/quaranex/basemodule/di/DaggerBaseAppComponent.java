/*
 * Builds the concrete BaseAppComponent: the Builder collects module instances,
 * BaseAppComponentImpl wires one provider per binding, and each provision method calls its
 * provider. Only AppModule must be supplied; the other three modules are created with their
 * no-argument constructors when absent. Every provider is wrapped so its instance is created on
 * first request and then reused for the life of that component object, which makes each binding a
 * per-component singleton.
 */
package com.quaranex.basemodule.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaranex.basemodule.di.module.AppModule;
import com.quaranex.basemodule.di.module.AppModule_GetApplicationFactory;
import com.quaranex.basemodule.di.module.AppModule_ProviderDefaultSharePreferencesFactory;
import com.quaranex.basemodule.di.module.AppModule_ProviderEncodeSharePreferencesFactory;
import com.quaranex.basemodule.di.module.OkHttpModule;
import com.quaranex.basemodule.di.module.OkHttpModule_GetOkHttpClientFactory;
import com.quaranex.basemodule.di.module.RepositoryManagerModule;
import com.quaranex.basemodule.di.module.RepositoryManagerModule_ProviderRepositoryManagerFactory;
import com.quaranex.basemodule.di.module.RetrofitModule;
import com.quaranex.basemodule.di.module.RetrofitModule_ProviderRetrofitBuilderFactory;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerBaseAppComponent {
  private DaggerBaseAppComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private OkHttpModule okHttpModule;

    private RetrofitModule retrofitModule;

    private RepositoryManagerModule repositoryManagerModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // A null module is rejected at once with an exception instead of failing later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder okHttpModule(OkHttpModule okHttpModule) {
      this.okHttpModule = Preconditions.checkNotNull(okHttpModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder repositoryManagerModule(RepositoryManagerModule repositoryManagerModule) {
      this.repositoryManagerModule = Preconditions.checkNotNull(repositoryManagerModule);
      return this;
    }

    public BaseAppComponent build() {
      // AppModule has no default, so build() fails with an IllegalStateException if appModule()
      // was not called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (repositoryManagerModule == null) {
        this.repositoryManagerModule = new RepositoryManagerModule();
      }
      return new BaseAppComponentImpl(appModule, okHttpModule, retrofitModule, repositoryManagerModule);
    }
  }

  private static final class BaseAppComponentImpl implements BaseAppComponent {
    private final BaseAppComponentImpl baseAppComponentImpl = this;

    private Provider<Context> getApplicationProvider;

    private Provider<Retrofit.Builder> providerRetrofitBuilderProvider;

    private Provider<OkHttpClient> getOkHttpClientProvider;

    private Provider<RepositoryManager> providerRepositoryManagerProvider;

    private Provider<SharedPreferences> providerDefaultSharePreferencesProvider;

    private Provider<SharedPreferences> providerEncodeSharePreferencesProvider;

    private BaseAppComponentImpl(
        AppModule appModuleParam,
        OkHttpModule okHttpModuleParam,
        RetrofitModule retrofitModuleParam,
        RepositoryManagerModule repositoryManagerModuleParam) {

      initialize(appModuleParam, okHttpModuleParam, retrofitModuleParam, repositoryManagerModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final AppModule appModuleParam,
        final OkHttpModule okHttpModuleParam,
        final RetrofitModule retrofitModuleParam,
        final RepositoryManagerModule repositoryManagerModuleParam) {
      // DoubleCheck caches the first result with thread-safe lazy initialisation, so repeated
      // calls such as context() return the same object.
      this.getApplicationProvider = DoubleCheck.provider(AppModule_GetApplicationFactory.create(appModuleParam));
      this.providerRetrofitBuilderProvider = DoubleCheck.provider(RetrofitModule_ProviderRetrofitBuilderFactory.create(retrofitModuleParam));
      // Created before the HTTP client provider, which takes it along with the application and
      // Retrofit builder providers; initialisation order follows these dependencies.
      this.providerDefaultSharePreferencesProvider = DoubleCheck.provider(AppModule_ProviderDefaultSharePreferencesFactory.create(appModuleParam));
      // The client factory receives providers, not instances, so nothing is built until the client
      // is first requested.
      this.getOkHttpClientProvider = DoubleCheck.provider(OkHttpModule_GetOkHttpClientFactory.create(okHttpModuleParam, getApplicationProvider, providerDefaultSharePreferencesProvider, providerRetrofitBuilderProvider));
      // The repository manager depends on the Retrofit builder, the client and the application,
      // all initialised above.
      this.providerRepositoryManagerProvider = DoubleCheck.provider(RepositoryManagerModule_ProviderRepositoryManagerFactory.create(repositoryManagerModuleParam, providerRetrofitBuilderProvider, getOkHttpClientProvider, getApplicationProvider));
      // Nothing depends on the encoded preferences, so it is set up last.
      this.providerEncodeSharePreferencesProvider = DoubleCheck.provider(AppModule_ProviderEncodeSharePreferencesFactory.create(appModuleParam));

    }

    @Override
    public Context context() {
      return getApplicationProvider.get();
    }

    @Override
    public RepositoryManager manager() {
      return providerRepositoryManagerProvider.get();
    }

    @Override
    public Retrofit.Builder build() {
      // DoubleCheck returns the same Retrofit.Builder on every call, so changes one caller makes
      // to it are seen by all later callers.
      return providerRetrofitBuilderProvider.get();
    }

    @Override
    public OkHttpClient client() {
      return getOkHttpClientProvider.get();
    }

    @Override
    public SharedPreferences sp1() {
      // Default and encoded preferences come from separate module methods and separate providers,
      // so sp1() and sp2() are not interchangeable.
      return providerDefaultSharePreferencesProvider.get();
    }

    @Override
    public SharedPreferences sp2() {
      return providerEncodeSharePreferencesProvider.get();
    }
  }
}
