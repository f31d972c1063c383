/*
 * Supplies the application Context and two private SharedPreferences files as singletons, told
 * apart by the qualifiers "default" and "encode". All three come from the context stored by the
 * constructor.
 */
package com.quaranex.basemodule.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaranex.basemodule.base.BaseApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AppModule {
    private Context mContext;

    public AppModule(BaseApplication mApplication) {
        mContext = mApplication;
    }

    @Provides
    @Singleton
    public Context getApplication() {
        return mContext;
    }

    @Named("default")
    @Provides
    @Singleton
    public SharedPreferences providerDefaultSharePreferences() {
        // Data lives in a file named "defalut", not in one named after the qualifier; a different
        // name here would open a separate, empty file.
        return mContext.getSharedPreferences("defalut", Context.MODE_PRIVATE);
    }

    @Named("encode")
    @Provides
    @Singleton
    public SharedPreferences providerEncodeSharePreferences() {
        return mContext.getSharedPreferences("encode", Context.MODE_PRIVATE);
    }
}
