/*
 * Supplies QiandaoConstant.Model: get() obtains a RepositoryManager from its provider and routes
 * it, with the stored module, through the static pModel, which calls the module and checks the
 * result for null.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.QiandaoConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QiandaoModule_PModelFactory implements Factory<QiandaoConstant.Model> {
  private final QiandaoModule module;

  private final Provider<RepositoryManager> managerProvider;

  public QiandaoModule_PModelFactory(
      QiandaoModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public QiandaoConstant.Model get() {
    // The manager is read per call, not cached, so whether models share one manager depends on
    // that binding.
    return pModel(module, managerProvider.get());
  }

  public static QiandaoModule_PModelFactory create(
      QiandaoModule module, Provider<RepositoryManager> managerProvider) {
    return new QiandaoModule_PModelFactory(module, managerProvider);
  }

  public static QiandaoConstant.Model pModel(QiandaoModule instance, RepositoryManager manager) {
    // checkNotNullFromProvides throws NullPointerException on a null model, so the failure shows
    // at injection time.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
