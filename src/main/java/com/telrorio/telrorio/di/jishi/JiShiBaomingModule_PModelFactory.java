/*
 * Adapts JiShiBaomingModule.pModel to Dagger's Factory interface. On every get it fetches a
 * RepositoryManager from the held provider and hands it to the module, so repeated calls build
 * separate models.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.JishiBaomingConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiShiBaomingModule_PModelFactory implements Factory<JishiBaomingConstant.Model> {
  private final JiShiBaomingModule module;

  private final Provider<RepositoryManager> managerProvider;

  public JiShiBaomingModule_PModelFactory(JiShiBaomingModule module,
      Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public JishiBaomingConstant.Model get() {
    return pModel(module, managerProvider.get());
  }

  public static JiShiBaomingModule_PModelFactory create(JiShiBaomingModule module,
      Provider<RepositoryManager> managerProvider) {
    return new JiShiBaomingModule_PModelFactory(module, managerProvider);
  }

  /**
   * Static form that takes the manager directly; a null model returned by the module throws
   * NullPointerException instead of being passed on.
   */
  public static JishiBaomingConstant.Model pModel(JiShiBaomingModule instance,
      RepositoryManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
