/*
 * Provider form of XunshangjiModule.pModel. get() pulls a RepositoryManager from the stored
 * provider on each call and asks the module for a model. The static pModel lets callers that
 * already hold a manager skip the provider, as DaggerXunshangjiComponent does.
 */
package com.telrorio.telrorio.di.xunshangji;

import com.telrorio.telrorio.mvp.xunshangji.XunshangjiConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XunshangjiModule_PModelFactory implements Factory<XunshangjiConstant.Model> {
  private final XunshangjiModule module;

  private final Provider<RepositoryManager> managerProvider;

  public XunshangjiModule_PModelFactory(XunshangjiModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public XunshangjiConstant.Model get() {
    return pModel(module, managerProvider.get());
  }

  public static XunshangjiModule_PModelFactory create(XunshangjiModule module,
      Provider<RepositoryManager> managerProvider) {
    return new XunshangjiModule_PModelFactory(module, managerProvider);
  }

  public static XunshangjiConstant.Model pModel(XunshangjiModule instance,
      RepositoryManager manager) {
    // If the module's pModel returns null, a NullPointerException is raised here, so callers never
    // receive a null model.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
