/*
 * Wraps SearchModule.pModel as a Dagger Factory. get() pulls a manager from the provider and
 * delegates to the static pModel, which the component also uses directly. A new model is produced
 * on each call.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.mvp.home.SearchConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchModule_PModelFactory implements Factory<SearchConstant.Model> {
  private final SearchModule module;

  private final Provider<RepositoryManager> managerProvider;

  public SearchModule_PModelFactory(SearchModule module,
      Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public SearchConstant.Model get() {
    // The provider is consulted on each get(), so the factory itself keeps no manager between
    // calls.
    return pModel(module, managerProvider.get());
  }

  public static SearchModule_PModelFactory create(SearchModule module,
      Provider<RepositoryManager> managerProvider) {
    return new SearchModule_PModelFactory(module, managerProvider);
  }

  public static SearchConstant.Model pModel(SearchModule instance, RepositoryManager manager) {
    // A null returned by the module throws NullPointerException, so SearchPresenter never receives
    // a null model.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
