/*
 * Wraps the "default" SharedPreferences method of AppModule as a Factory. get() forwards to the
 * static helper, which calls the module and lets checkNotNullFromProvides reject a null result.
 * get() keeps nothing, so each call goes back to the module.
 */
package com.quaranex.basemodule.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProviderDefaultSharePreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProviderDefaultSharePreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return providerDefaultSharePreferences(module);
  }

  public static AppModule_ProviderDefaultSharePreferencesFactory create(AppModule module) {
    return new AppModule_ProviderDefaultSharePreferencesFactory(module);
  }

  public static SharedPreferences providerDefaultSharePreferences(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerDefaultSharePreferences());
  }
}
