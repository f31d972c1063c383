/*
 * Adapts BaomingTypeModule.pModel to Dagger's Factory interface. get pulls a RepositoryManager
 * from the stored provider and passes it to the module. The static pModel does the same with a
 * manager passed in directly, and that is the path DaggerBaomingTypeComponent takes.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.mvp.gongzuotai.BaomingTypeConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaomingTypeModule_PModelFactory implements Factory<BaomingTypeConstant.Model> {
  private final BaomingTypeModule module;

  private final Provider<RepositoryManager> managerProvider;

  public BaomingTypeModule_PModelFactory(
      BaomingTypeModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public BaomingTypeConstant.Model get() {
    // Each call asks the provider for a manager and builds a new model. If the module returns
    // null, the non-null check throws here instead of letting null reach the injected object.
    return Preconditions.checkNotNullFromProvides(module.pModel(managerProvider.get()));
  }

  public static BaomingTypeModule_PModelFactory create(
      BaomingTypeModule module, Provider<RepositoryManager> managerProvider) {
    return new BaomingTypeModule_PModelFactory(module, managerProvider);
  }

  /** Proxies {@link BaomingTypeModule#pModel(RepositoryManager)}. */
  public static BaomingTypeConstant.Model pModel(
      BaomingTypeModule instance, RepositoryManager manager) {
    // Runs the same null check as get, but the manager is passed in instead of coming from a
    // Provider.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
