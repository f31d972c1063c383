/*
 * Builds network and cache interfaces from injected dependencies. Retrofit services come from a
 * shared Retrofit.Builder and OkHttpClient, and RxCache providers are persisted in the context's
 * cache directory. Each obtain call builds a fresh Retrofit or RxCache instance and returns a new
 * proxy instead of reusing an earlier one.
 */
package com.quaranex.basemodule.net;

import android.content.Context;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {

    private Retrofit.Builder retrofitBuilder;
    private OkHttpClient okHttpClient;
    private Context mContext;

    public RepositoryManager(Retrofit.Builder retrofitBuilder, OkHttpClient client, Context context) {
        this.retrofitBuilder = retrofitBuilder;
        this.okHttpClient = client;
        this.mContext = context;
    }

    /**
     * 根据传入的 Class 获取对应的 Retrofit service
     *
     * @param service Retrofit service
     * @return Retrofit service
     */
    @Override
    public <T> T obtainRetrofitService(Class<T> service) {
        // The builder is shared and mutable, so locking on it stops another thread's baseUrl from
        // landing between this call's setup and build. Services get Gson bodies and RxJava2 return
        // types, and the base URL here is fixed.
        synchronized (retrofitBuilder) {
            return retrofitBuilder
                    .baseUrl("https://www.shop.example/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(service);
        }
    }

    /**
     * 根据传入的 Class 获取对应的 Retrofit service
     *
     * @param service Retrofit service
     * @return Retrofit service
     */
    @Override
    public <T> T obtainRetrofitService(Class<T> service, String url) {
        synchronized (retrofitBuilder) {
            // Retrofit rejects a base URL whose path does not end in "/", so url must end with a
            // slash.
            return retrofitBuilder
                    .baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(service);
        }
    }

    /**
     * 根据传入的 Class 获取对应的 RxCache service
     *
     * @param cache RxCache service
     * @return RxCache service
     */
    @Override
    public <T> T obtainCacheService(Class<T> cache) {
        // Uses Gson serialization under getCacheDir, and the returned object implements the given
        // interface.
        T cacheService = new RxCache.Builder()
                .persistence(mContext.getCacheDir(), new GsonSpeaker())
                .using(cache);
        return cacheService;
    }

    /**
     * 清理所有缓存
     */
    @Override
    public void clearAllCache() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }
}
