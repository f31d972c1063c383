/*
 * Wraps MiniShopAddModule.pModel in two ways: as a Factory whose get() reads its RepositoryManager
 * from a Provider on every call, and as a static pModel used directly by the component. Both
 * delegate to the module and throw a NullPointerException if it returns null. Each call yields a
 * new model, because the module always constructs one.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.mvp.minishop.MiniShopAddConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiniShopAddModule_PModelFactory implements Factory<MiniShopAddConstant.Model> {
  private final MiniShopAddModule module;

  private final Provider<RepositoryManager> managerProvider;

  public MiniShopAddModule_PModelFactory(MiniShopAddModule module,
      Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public MiniShopAddConstant.Model get() {
    return pModel(module, managerProvider.get());
  }

  public static MiniShopAddModule_PModelFactory create(MiniShopAddModule module,
      Provider<RepositoryManager> managerProvider) {
    return new MiniShopAddModule_PModelFactory(module, managerProvider);
  }

  /**
   * The component calls this static form directly with a manager it has already checked for null.
   */
  public static MiniShopAddConstant.Model pModel(MiniShopAddModule instance,
      RepositoryManager repositoryManager) {
    return Preconditions.checkNotNullFromProvides(instance.pModel(repositoryManager));
  }
}
