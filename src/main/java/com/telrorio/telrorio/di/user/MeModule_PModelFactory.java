/*
 * Supplies MeConstant.Model: get() takes a RepositoryManager from the provider and passes it with
 * the stored module to the static pModel, which calls the module method and checks the result for
 * null.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.MeConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeModule_PModelFactory implements Factory<MeConstant.Model> {
  private final MeModule module;

  private final Provider<RepositoryManager> managerProvider;

  public MeModule_PModelFactory(MeModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public MeConstant.Model get() {
    // The provider is queried each time, so manager reuse depends on that binding's scope.
    return pModel(module, managerProvider.get());
  }

  public static MeModule_PModelFactory create(
      MeModule module, Provider<RepositoryManager> managerProvider) {
    return new MeModule_PModelFactory(module, managerProvider);
  }

  public static MeConstant.Model pModel(MeModule instance, RepositoryManager manager) {
    // Throws NullPointerException if the module returns null instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
