/*
 * Supplies PhotoConstant.Model: get() takes a RepositoryManager from the provider and passes it
 * with the stored module to the static pModel, which invokes the module method and rejects null.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.PhotoConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoModule_PModelFactory implements Factory<PhotoConstant.Model> {
  private final PhotoModule module;

  private final Provider<RepositoryManager> managerProvider;

  public PhotoModule_PModelFactory(
      PhotoModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PhotoConstant.Model get() {
    // The provider is consulted on every call, so sharing of the manager follows its own binding's
    // scope.
    return pModel(module, managerProvider.get());
  }

  public static PhotoModule_PModelFactory create(
      PhotoModule module, Provider<RepositoryManager> managerProvider) {
    return new PhotoModule_PModelFactory(module, managerProvider);
  }

  public static PhotoConstant.Model pModel(PhotoModule instance, RepositoryManager manager) {
    // Throws NullPointerException if the module ever returns null for the model.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
