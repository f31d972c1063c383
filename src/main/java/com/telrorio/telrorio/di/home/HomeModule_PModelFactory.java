/*
 * Wraps HomeModule.pModel as a Dagger Factory. get() pulls a fresh manager from the provider and
 * delegates to the static pModel. The component also calls that static method directly.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.mvp.home.HomeConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeModule_PModelFactory implements Factory<HomeConstant.Model> {
  private final HomeModule module;

  private final Provider<RepositoryManager> managerProvider;

  public HomeModule_PModelFactory(HomeModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public HomeConstant.Model get() {
    // The provider is queried on every get(), so each returned model may sit over a different
    // manager if the provider does not reuse one.
    return pModel(module, managerProvider.get());
  }

  public static HomeModule_PModelFactory create(HomeModule module,
      Provider<RepositoryManager> managerProvider) {
    return new HomeModule_PModelFactory(module, managerProvider);
  }

  public static HomeConstant.Model pModel(HomeModule instance, RepositoryManager manager) {
    // A null from the module throws NullPointerException, so a model never reaches a presenter as
    // null.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
