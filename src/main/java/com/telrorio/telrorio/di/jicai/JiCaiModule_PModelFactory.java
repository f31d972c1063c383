/*
 * Wraps JiCaiModule.pModel as a Dagger Factory. get() pulls a RepositoryManager from its Provider
 * on every call and passes it to the static pModel. The component calls that static pModel
 * directly, with a manager it already holds.
 */
package com.telrorio.telrorio.di.jicai;

import com.telrorio.telrorio.mvp.jicai.JiCaiConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiCaiModule_PModelFactory implements Factory<JiCaiConstant.Model> {
  private final JiCaiModule module;

  private final Provider<RepositoryManager> managerProvider;

  public JiCaiModule_PModelFactory(JiCaiModule module,
      Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public JiCaiConstant.Model get() {
    return pModel(module, managerProvider.get());
  }

  public static JiCaiModule_PModelFactory create(JiCaiModule module,
      Provider<RepositoryManager> managerProvider) {
    return new JiCaiModule_PModelFactory(module, managerProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null. Otherwise it returns a new
   * model on every call, because the module constructs one each time.
   */
  public static JiCaiConstant.Model pModel(JiCaiModule instance, RepositoryManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
