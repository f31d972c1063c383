/*
 * Wraps the "encode" SharedPreferences method of AppModule as a Factory. get() forwards to the
 * static helper, which calls the module and lets checkNotNullFromProvides reject a null result.
 * get() keeps nothing, so each call goes back to the module.
 */
package com.quaranex.basemodule.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProviderEncodeSharePreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProviderEncodeSharePreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return providerEncodeSharePreferences(module);
  }

  public static AppModule_ProviderEncodeSharePreferencesFactory create(AppModule module) {
    return new AppModule_ProviderEncodeSharePreferencesFactory(module);
  }

  public static SharedPreferences providerEncodeSharePreferences(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerEncodeSharePreferences());
  }
}
