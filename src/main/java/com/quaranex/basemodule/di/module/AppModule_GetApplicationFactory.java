package com.quaranex.basemodule.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() calls the module on every invocation and keeps nothing between calls.
 */
public final class AppModule_GetApplicationFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_GetApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return getApplication(module);
  }

  public static AppModule_GetApplicationFactory create(AppModule module) {
    return new AppModule_GetApplicationFactory(module);
  }

  public static Context getApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApplication());
  }
}
