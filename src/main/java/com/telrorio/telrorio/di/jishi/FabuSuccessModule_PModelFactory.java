/*
 * Adapts FabuSuccessModule.pModel to Dagger's Factory interface. The module and the manager
 * provider are held, and get asks the provider for a manager on each call before delegating, so no
 * model instance is reused between calls.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.FabuSuccessConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FabuSuccessModule_PModelFactory implements Factory<FabuSuccessConstant.Model> {
  private final FabuSuccessModule module;

  private final Provider<RepositoryManager> managerProvider;

  public FabuSuccessModule_PModelFactory(FabuSuccessModule module,
      Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public FabuSuccessConstant.Model get() {
    return pModel(module, managerProvider.get());
  }

  public static FabuSuccessModule_PModelFactory create(FabuSuccessModule module,
      Provider<RepositoryManager> managerProvider) {
    return new FabuSuccessModule_PModelFactory(module, managerProvider);
  }

  /**
   * Static form for callers that already have a manager; it throws NullPointerException if the
   * module hands back null instead of a model.
   */
  public static FabuSuccessConstant.Model pModel(FabuSuccessModule instance,
      RepositoryManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
