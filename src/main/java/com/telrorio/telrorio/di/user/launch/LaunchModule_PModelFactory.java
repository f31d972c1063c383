/*
 * Dagger factory for the model that feeds a RepositoryManager from its provider into the module's
 * pModel. DaggerLaunchComponent calls the static pModel directly, without creating a factory.
 */
package com.telrorio.telrorio.di.user.launch;

import com.telrorio.telrorio.mvp.user.LaunchConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LaunchModule_PModelFactory implements Factory<LaunchConstant.Model> {
  private final LaunchModule module;

  private final Provider<RepositoryManager> managerProvider;

  public LaunchModule_PModelFactory(
      LaunchModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public LaunchConstant.Model get() {
    // The provider is queried on every get, and each call yields a new model.
    return pModel(module, managerProvider.get());
  }

  public static LaunchModule_PModelFactory create(
      LaunchModule module, Provider<RepositoryManager> managerProvider) {
    return new LaunchModule_PModelFactory(module, managerProvider);
  }

  public static LaunchConstant.Model pModel(LaunchModule instance, RepositoryManager manager) {
    // Throws NullPointerException if the module method returns null, because @Provides methods may
    // not return null.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
