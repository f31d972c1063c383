/*
 * Exposes RenzhengModule.pModel to Dagger in two forms. As a Factory, get() fetches a repository
 * manager from its provider on every call. The static pModel is what DaggerRenzhengComponent calls
 * directly with a manager it already holds.
 */
package com.telrorio.telrorio.di.user.renzheng;

import com.telrorio.telrorio.mvp.user.renzheng.RenzhengConstant;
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
public final class RenzhengModule_PModelFactory implements Factory<RenzhengConstant.Model> {
  private final RenzhengModule module;

  private final Provider<RepositoryManager> managerProvider;

  public RenzhengModule_PModelFactory(RenzhengModule module,
      Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public RenzhengConstant.Model get() {
    return pModel(module, managerProvider.get());
  }

  public static RenzhengModule_PModelFactory create(RenzhengModule module,
      Provider<RepositoryManager> managerProvider) {
    return new RenzhengModule_PModelFactory(module, managerProvider);
  }

  // Wraps the module's result in a null check, so a null model throws NullPointerException instead
  // of reaching the presenter.
  public static RenzhengConstant.Model pModel(RenzhengModule instance,
      RepositoryManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
