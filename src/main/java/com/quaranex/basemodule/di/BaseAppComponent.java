/*
 * Declares the application-wide Dagger component built from four modules. It lists the instances
 * handed to dependent components: the application context, the repository manager, a Retrofit
 * builder, an HTTP client and two SharedPreferences bindings told apart by @Named qualifiers.
 */
package com.quaranex.basemodule.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaranex.basemodule.di.module.AppModule;
import com.quaranex.basemodule.di.module.OkHttpModule;
import com.quaranex.basemodule.di.module.RepositoryManagerModule;
import com.quaranex.basemodule.di.module.RetrofitModule;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 应用级单例 {@link Component}
 */
@Singleton//单例
@Component(
        modules = {
                AppModule.class,//提供Application
                OkHttpModule.class,//提供okHttp
                RetrofitModule.class,//提供Retrofit
                RepositoryManagerModule.class//提供RepositoryManager管理类
        }
)
public interface BaseAppComponent {

    /**
     * 提供 Application 的 {@link Context}
     */
    Context context();

    //这里可以提供更多的实例给依赖于此Component的子Component,如提供repository,sharedPreferences,retrofit,okHttpClient等实例
    RepositoryManager manager();

    // This returns the shared Retrofit.Builder binding, not a new component.
    Retrofit.Builder build();

    @Named("default")
    OkHttpClient client();

    @Named("default")
    SharedPreferences sp1();

    // The string must equal the module's @Named value for the encoded preferences, or the request
    // has no binding.
    @Named("encode")
    SharedPreferences sp2();
}
