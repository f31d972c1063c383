/*
 * Wraps FabuModule.pModel as a Dagger Factory. Each get pulls a RepositoryManager from the stored
 * provider and passes it to the module, so every call yields a new model, not a shared one.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.FabuConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FabuModule_PModelFactory implements Factory<FabuConstant.Model> {
  private final FabuModule module;

  private final Provider<RepositoryManager> managerProvider;

  public FabuModule_PModelFactory(FabuModule module,
      Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public FabuConstant.Model get() {
    return pModel(module, managerProvider.get());
  }

  public static FabuModule_PModelFactory create(FabuModule module,
      Provider<RepositoryManager> managerProvider) {
    return new FabuModule_PModelFactory(module, managerProvider);
  }

  /**
   * Lets a caller that already holds a manager skip the provider; a null model from the module
   * throws NullPointerException rather than being returned.
   */
  public static FabuConstant.Model pModel(FabuModule instance, RepositoryManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
