/*
 * Adapts FanganFuwuModule.pModel to Dagger's Factory interface. get resolves a RepositoryManager
 * through the stored provider, while the static pModel takes the manager directly.
 * DaggerFanganFuwuComponent calls the static pModel. Both paths pass the module's result through a
 * non-null check.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.mvp.gongzuotai.FanganFuwuConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FanganFuwuModule_PModelFactory
    implements Factory<FanganFuwuConstant.Model> {
  private final FanganFuwuModule module;

  private final Provider<RepositoryManager> managerProvider;

  public FanganFuwuModule_PModelFactory(
      FanganFuwuModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public FanganFuwuConstant.Model get() {
    // Each call asks the provider for a manager and builds a new model. If the module returns
    // null, this throws instead of passing null on.
    return Preconditions.checkNotNullFromProvides(module.pModel(managerProvider.get()));
  }

  public static FanganFuwuModule_PModelFactory create(
      FanganFuwuModule module, Provider<RepositoryManager> managerProvider) {
    return new FanganFuwuModule_PModelFactory(module, managerProvider);
  }

  /** Proxies {@link FanganFuwuModule#pModel(RepositoryManager)}. */
  public static FanganFuwuConstant.Model pModel(
      FanganFuwuModule instance, RepositoryManager manager) {
    // Does the same work as get, for callers that already hold a manager.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
