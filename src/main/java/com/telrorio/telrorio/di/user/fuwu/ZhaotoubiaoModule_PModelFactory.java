/*
 * Dagger factory for the model: it pulls a RepositoryManager from its provider and passes it to
 * the module's pModel. Generated components can call the static pModel directly and skip creating
 * a factory.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.ZhaotoubiaoConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZhaotoubiaoModule_PModelFactory implements Factory<ZhaotoubiaoConstant.Model> {
  private final ZhaotoubiaoModule module;

  private final Provider<RepositoryManager> managerProvider;

  public ZhaotoubiaoModule_PModelFactory(
      ZhaotoubiaoModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ZhaotoubiaoConstant.Model get() {
    // The manager is fetched from the provider on each get, so each call yields a fresh model.
    return pModel(module, managerProvider.get());
  }

  public static ZhaotoubiaoModule_PModelFactory create(
      ZhaotoubiaoModule module, Provider<RepositoryManager> managerProvider) {
    return new ZhaotoubiaoModule_PModelFactory(module, managerProvider);
  }

  public static ZhaotoubiaoConstant.Model pModel(ZhaotoubiaoModule instance, RepositoryManager manager) {
    // Throws NullPointerException if the module method returns null, because @Provides results
    // must not be null.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
