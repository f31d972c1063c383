/*
 * Wraps MiniShopManageModule.pModel in two ways: as a Factory that reads its RepositoryManager
 * from a Provider on each get(), and as a static pModel that the component calls directly. Both
 * paths delegate to the module and reject a null result with a NullPointerException. Every call
 * returns a new model, since the module constructs one each time.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.mvp.minishop.MiniShopManageConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiniShopManageModule_PModelFactory implements Factory<MiniShopManageConstant.Model> {
  private final MiniShopManageModule module;

  private final Provider<RepositoryManager> managerProvider;

  public MiniShopManageModule_PModelFactory(MiniShopManageModule module,
      Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public MiniShopManageConstant.Model get() {
    return pModel(module, managerProvider.get());
  }

  public static MiniShopManageModule_PModelFactory create(MiniShopManageModule module,
      Provider<RepositoryManager> managerProvider) {
    return new MiniShopManageModule_PModelFactory(module, managerProvider);
  }

  /**
   * Used by DaggerMiniShopManageComponent once for each presenter it builds, always with a manager
   * already checked for null.
   */
  public static MiniShopManageConstant.Model pModel(MiniShopManageModule instance,
      RepositoryManager repositoryManager) {
    return Preconditions.checkNotNullFromProvides(instance.pModel(repositoryManager));
  }
}
