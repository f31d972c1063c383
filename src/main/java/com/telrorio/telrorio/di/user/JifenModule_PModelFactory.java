/*
 * Supplies JifenConstant.Model to the graph: get() pulls a RepositoryManager from its provider and
 * passes it with the stored module to the static pModel, which calls the module and checks the
 * result. create and the constructor only store the two inputs.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.JifenConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JifenModule_PModelFactory implements Factory<JifenConstant.Model> {
  private final JifenModule module;

  private final Provider<RepositoryManager> managerProvider;

  public JifenModule_PModelFactory(
      JifenModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public JifenConstant.Model get() {
    // The manager is fetched on each call, so its own binding decides whether successive models
    // share one manager.
    return pModel(module, managerProvider.get());
  }

  public static JifenModule_PModelFactory create(
      JifenModule module, Provider<RepositoryManager> managerProvider) {
    return new JifenModule_PModelFactory(module, managerProvider);
  }

  public static JifenConstant.Model pModel(JifenModule instance, RepositoryManager manager) {
    // A null from the module method raises NullPointerException here instead of reaching an
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
