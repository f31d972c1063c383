/*
 * Wraps QuanziModule.pModel as a Dagger Factory. get() fetches a manager from the provider and
 * delegates to the static pModel, which the component also calls directly. Each call returns a new
 * model.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.mvp.home.QuanziConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuanziModule_PModelFactory implements Factory<QuanziConstant.Model> {
  private final QuanziModule module;

  private final Provider<RepositoryManager> managerProvider;

  public QuanziModule_PModelFactory(QuanziModule module,
      Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public QuanziConstant.Model get() {
    // The manager is fetched on every get() rather than held by the factory, so reuse depends
    // entirely on the provider.
    return pModel(module, managerProvider.get());
  }

  public static QuanziModule_PModelFactory create(QuanziModule module,
      Provider<RepositoryManager> managerProvider) {
    return new QuanziModule_PModelFactory(module, managerProvider);
  }

  public static QuanziConstant.Model pModel(QuanziModule instance, RepositoryManager manager) {
    // A null result from the module throws NullPointerException here instead of reaching the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
