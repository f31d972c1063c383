/*
 * Supplies MiniShopConstant.Model for injection. get() first pulls a RepositoryManager from its
 * provider. It then passes that manager with the module to the static pModel, which calls the
 * module's pModel and throws if the result is null. The module and provider are fixed at
 * construction, so one factory always builds from the same module.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.mvp.minishop.MiniShopConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiniShopModule_PModelFactory implements Factory<MiniShopConstant.Model> {
  private final MiniShopModule module;

  /**
   * Queried on every get() call rather than once at construction, so each model gets whatever the
   * provider returns at that moment.
   */
  private final Provider<RepositoryManager> managerProvider;

  public MiniShopModule_PModelFactory(
      MiniShopModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public MiniShopConstant.Model get() {
    return pModel(module, managerProvider.get());
  }

  public static MiniShopModule_PModelFactory create(
      MiniShopModule module, Provider<RepositoryManager> managerProvider) {
    return new MiniShopModule_PModelFactory(module, managerProvider);
  }

  /**
   * Static path that skips the provider. A caller can pass a manager it already holds, as the
   * component classes do with their own module factories.
   */
  public static MiniShopConstant.Model pModel(MiniShopModule instance, RepositoryManager repositoryManager) {
    return Preconditions.checkNotNullFromProvides(instance.pModel(repositoryManager));
  }
}
