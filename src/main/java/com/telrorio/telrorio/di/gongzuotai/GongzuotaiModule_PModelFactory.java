/*
 * Adapts GongzuotaiModule.pModel to Dagger's Factory interface. get fetches a RepositoryManager
 * from the stored provider, while the static pModel takes the manager directly.
 * DaggerGongzuotaiComponent calls the static pModel once for every presenter it builds.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.mvp.gongzuotai.GongzuotaiConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GongzuotaiModule_PModelFactory
    implements Factory<GongzuotaiConstant.Model> {
  private final GongzuotaiModule module;

  private final Provider<RepositoryManager> managerProvider;

  public GongzuotaiModule_PModelFactory(
      GongzuotaiModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public GongzuotaiConstant.Model get() {
    // Each call gets a manager from the provider and builds a new model. A null result from the
    // module makes the non-null check throw.
    return Preconditions.checkNotNullFromProvides(module.pModel(managerProvider.get()));
  }

  public static GongzuotaiModule_PModelFactory create(
      GongzuotaiModule module, Provider<RepositoryManager> managerProvider) {
    return new GongzuotaiModule_PModelFactory(module, managerProvider);
  }

  /** Proxies {@link GongzuotaiModule#pModel(RepositoryManager)}. */
  public static GongzuotaiConstant.Model pModel(
      GongzuotaiModule instance, RepositoryManager manager) {
    // Performs the same null-checked call as get, for a caller that already holds a manager.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
