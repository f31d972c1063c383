/*
 * Supplies ShoucangConstant.Model: get() pulls a RepositoryManager from the provider and hands it
 * with the stored module to the static pModel, which invokes the module method and fails if the
 * result is null.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.ShoucangConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoucangModule_PModelFactory implements Factory<ShoucangConstant.Model> {
  private final ShoucangModule module;

  private final Provider<RepositoryManager> managerProvider;

  public ShoucangModule_PModelFactory(
      ShoucangModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ShoucangConstant.Model get() {
    // The provider is queried on every call, so whether the manager is reused is set by its own
    // binding's scope.
    return pModel(module, managerProvider.get());
  }

  public static ShoucangModule_PModelFactory create(
      ShoucangModule module, Provider<RepositoryManager> managerProvider) {
    return new ShoucangModule_PModelFactory(module, managerProvider);
  }

  public static ShoucangConstant.Model pModel(ShoucangModule instance, RepositoryManager manager) {
    // Throws NullPointerException if the module returns null, stopping a null model from being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
