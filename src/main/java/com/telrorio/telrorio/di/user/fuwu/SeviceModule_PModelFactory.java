/*
 * Produces SeviceConstant.Model values for Dagger, either through get() with a Provider of
 * RepositoryManager or through the static pModel helper that the component calls directly. Both
 * paths end in the module's pModel method and a non-null check on its result.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.SeviceConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeviceModule_PModelFactory implements Factory<SeviceConstant.Model> {
  private final SeviceModule module;

  private final Provider<RepositoryManager> managerProvider;

  public SeviceModule_PModelFactory(SeviceModule module,
      Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public SeviceConstant.Model get() {
    // Asks the provider for a manager on each call, so each get() yields a new model.
    return pModel(module, managerProvider.get());
  }

  public static SeviceModule_PModelFactory create(SeviceModule module,
      Provider<RepositoryManager> managerProvider) {
    return new SeviceModule_PModelFactory(module, managerProvider);
  }

  public static SeviceConstant.Model pModel(SeviceModule instance,
      RepositoryManager manager) {
    // Throws NullPointerException if the module's pModel returns null.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
