/*
 * Adapts XuqiuDetailModule.pModel to Dagger's Factory interface. Each get obtains a
 * RepositoryManager from the stored provider and passes it through to the module, so a new model
 * comes back every time.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.XuqiuDetailConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XuqiuDetailModule_PModelFactory implements Factory<XuqiuDetailConstant.Model> {
  private final XuqiuDetailModule module;

  private final Provider<RepositoryManager> managerProvider;

  public XuqiuDetailModule_PModelFactory(XuqiuDetailModule module,
      Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public XuqiuDetailConstant.Model get() {
    return pModel(module, managerProvider.get());
  }

  public static XuqiuDetailModule_PModelFactory create(XuqiuDetailModule module,
      Provider<RepositoryManager> managerProvider) {
    return new XuqiuDetailModule_PModelFactory(module, managerProvider);
  }

  /**
   * Static form for a caller already holding the manager; if the module returns null this throws
   * NullPointerException rather than yielding null.
   */
  public static XuqiuDetailConstant.Model pModel(XuqiuDetailModule instance,
      RepositoryManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
