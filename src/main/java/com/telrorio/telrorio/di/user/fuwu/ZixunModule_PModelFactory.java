/*
 * Dagger factory for the model that feeds a RepositoryManager from its provider into the module's
 * pModel. The static pModel lets generated components call the module directly.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.ZixunConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZixunModule_PModelFactory implements Factory<ZixunConstant.Model> {
  private final ZixunModule module;

  private final Provider<RepositoryManager> managerProvider;

  public ZixunModule_PModelFactory(
      ZixunModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ZixunConstant.Model get() {
    // The provider is queried anew on every get, and each call produces a new model.
    return pModel(module, managerProvider.get());
  }

  public static ZixunModule_PModelFactory create(
      ZixunModule module, Provider<RepositoryManager> managerProvider) {
    return new ZixunModule_PModelFactory(module, managerProvider);
  }

  public static ZixunConstant.Model pModel(ZixunModule instance, RepositoryManager manager) {
    // Throws NullPointerException if the module method returns null, because @Provides methods may
    // not return null.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
