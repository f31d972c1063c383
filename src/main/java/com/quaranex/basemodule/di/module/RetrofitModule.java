/*
 * Supplies one new, unconfigured Retrofit.Builder as a singleton that consumers share.
 */
package com.quaranex.basemodule.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class RetrofitModule {
    @Singleton
    @Provides
    public Retrofit.Builder providerRetrofitBuilder() {
        return new Retrofit.Builder();
    }
}
