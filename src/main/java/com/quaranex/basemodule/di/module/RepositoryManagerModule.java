/*
 * Provides one RepositoryManager built from the shared Retrofit.Builder, the app Context and the
 * OkHttpClient qualified "default", which is the client OkHttpModule builds.
 */
package com.quaranex.basemodule.di.module;

import android.content.Context;

import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class RepositoryManagerModule {
    @Singleton
    @Provides
    public RepositoryManager providerRepositoryManager(Retrofit.Builder rb, @Named("default") OkHttpClient okHttpClient, Context mContext) {
        return new RepositoryManager(rb, okHttpClient, mContext);
    }
}
