/*
 * Exposes PinpaiRenzhengModule.pModel in two ways. The Factory form resolves a repository manager
 * from its provider each time get() runs. The static pModel is used directly by
 * DaggerPinpaiRenzhengComponent, which already has the manager in hand.
 */
package com.telrorio.telrorio.di.user.service;

import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PinpaiRenzhengModule_PModelFactory implements Factory<PinpaiRenzhengConstant.Model> {
  private final PinpaiRenzhengModule module;

  private final Provider<RepositoryManager> managerProvider;

  public PinpaiRenzhengModule_PModelFactory(PinpaiRenzhengModule module,
      Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PinpaiRenzhengConstant.Model get() {
    return pModel(module, managerProvider.get());
  }

  public static PinpaiRenzhengModule_PModelFactory create(PinpaiRenzhengModule module,
      Provider<RepositoryManager> managerProvider) {
    return new PinpaiRenzhengModule_PModelFactory(module, managerProvider);
  }

  // A null return from the module is turned into a NullPointerException here, so the presenter
  // never receives a null model.
  public static PinpaiRenzhengConstant.Model pModel(PinpaiRenzhengModule instance,
      RepositoryManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
