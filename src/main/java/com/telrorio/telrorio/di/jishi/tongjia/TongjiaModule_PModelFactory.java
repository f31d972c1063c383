/*
 * Wraps TongjiaModule.pModel in two ways: as a Factory instance that reads its RepositoryManager
 * from a Provider, or through the static pModel that the component calls directly. Both paths
 * delegate to the module and throw a NullPointerException if it returns null. Each get() reads the
 * provider again and asks the module for a new model.
 */
package com.telrorio.telrorio.di.jishi.tongjia;

import com.telrorio.telrorio.mvp.jishi.tongjia.TongjiaConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TongjiaModule_PModelFactory implements Factory<TongjiaConstant.Model> {
  private final TongjiaModule module;

  private final Provider<RepositoryManager> managerProvider;

  public TongjiaModule_PModelFactory(TongjiaModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public TongjiaConstant.Model get() {
    return pModel(module, managerProvider.get());
  }

  public static TongjiaModule_PModelFactory create(TongjiaModule module, Provider<RepositoryManager> managerProvider) {
    return new TongjiaModule_PModelFactory(module, managerProvider);
  }

  /**
   * Used directly by DaggerTongjiaComponent with the manager already checked for null.
   */
  public static TongjiaConstant.Model pModel(TongjiaModule instance, RepositoryManager repositoryManager) {
    return Preconditions.checkNotNullFromProvides(instance.pModel(repositoryManager));
  }
}
