/*
 * Adapts XuqiuListModule.pModel to Dagger's Factory interface. Each get takes a fresh
 * RepositoryManager lookup from the held provider and delegates to the module, so every call
 * returns a new model.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.XuqiuListConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XuqiuListModule_PModelFactory implements Factory<XuqiuListConstant.Model> {
  private final XuqiuListModule module;

  private final Provider<RepositoryManager> managerProvider;

  public XuqiuListModule_PModelFactory(XuqiuListModule module,
      Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public XuqiuListConstant.Model get() {
    return pModel(module, managerProvider.get());
  }

  public static XuqiuListModule_PModelFactory create(XuqiuListModule module,
      Provider<RepositoryManager> managerProvider) {
    return new XuqiuListModule_PModelFactory(module, managerProvider);
  }

  /**
   * DaggerXuqiuListComponent calls this static form directly with the app component's manager,
   * bypassing get; a null model from the module throws NullPointerException.
   */
  public static XuqiuListConstant.Model pModel(XuqiuListModule instance, RepositoryManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
