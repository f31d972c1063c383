/*
 * Supplies LoginConstant.Model: get() obtains a RepositoryManager from its provider and routes it,
 * with the stored module, through the static pModel, which invokes the module and rejects a null
 * result.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.LoginConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_PModelFactory implements Factory<LoginConstant.Model> {
  private final LoginModule module;

  private final Provider<RepositoryManager> managerProvider;

  public LoginModule_PModelFactory(LoginModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public LoginConstant.Model get() {
    // Reads the provider on every call instead of caching, leaving reuse of the manager to its own
    // binding.
    return pModel(module, managerProvider.get());
  }

  public static LoginModule_PModelFactory create(
      LoginModule module, Provider<RepositoryManager> managerProvider) {
    return new LoginModule_PModelFactory(module, managerProvider);
  }

  public static LoginConstant.Model pModel(LoginModule instance, RepositoryManager manager) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing model fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
