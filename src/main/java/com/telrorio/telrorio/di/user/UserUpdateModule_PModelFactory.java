/*
 * Dagger factory for UserUpdateConstant.Model. create stores the module and a RepositoryManager
 * provider. get takes the manager from the provider, then calls the static pModel, which asks the
 * module for a model and throws if it is null.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.UserUpdateConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserUpdateModule_PModelFactory implements Factory<UserUpdateConstant.Model> {
    private final UserUpdateModule module;

    private final Provider<RepositoryManager> managerProvider;

    public UserUpdateModule_PModelFactory(UserUpdateModule module,
                                                Provider<RepositoryManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public UserUpdateConstant.Model get() {
        // The manager is taken from the provider when get is called, not at construction, so this
        // factory can be created before the manager is.
        return pModel(module, managerProvider.get());
    }

    public static UserUpdateModule_PModelFactory create(UserUpdateModule module,
                                                              Provider<RepositoryManager> managerProvider) {
        return new UserUpdateModule_PModelFactory(module, managerProvider);
    }

    public static UserUpdateConstant.Model pModel(UserUpdateModule module, RepositoryManager manager) {
        return Preconditions.checkNotNullFromProvides(module.pModel(manager));
    }
}
