/*
 * Produces ZhaobiaoXinxiNewConstant.Model values either from get(), which draws a
 * RepositoryManager from its provider, or from the static pModel helper the component calls with a
 * manager it already holds. Either path delegates to the module and checks that the result is not
 * null.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.ZhaobiaoXinxiNewConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZhaobaoXinxiNewModule_PModelFactory implements Factory<ZhaobiaoXinxiNewConstant.Model> {
  private final ZhaobaoXinxiNewModule module;

  private final Provider<RepositoryManager> managerProvider;

  public ZhaobaoXinxiNewModule_PModelFactory(ZhaobaoXinxiNewModule module,
      Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ZhaobiaoXinxiNewConstant.Model get() {
    // Takes a manager from the provider on each call, so every get() produces a new model.
    return pModel(module, managerProvider.get());
  }

  public static ZhaobaoXinxiNewModule_PModelFactory create(ZhaobaoXinxiNewModule module,
      Provider<RepositoryManager> managerProvider) {
    return new ZhaobaoXinxiNewModule_PModelFactory(module, managerProvider);
  }

  public static ZhaobiaoXinxiNewConstant.Model pModel(ZhaobaoXinxiNewModule instance,
      RepositoryManager manager) {
    // A null return from the module's pModel raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
