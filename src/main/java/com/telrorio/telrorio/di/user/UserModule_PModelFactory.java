/*
 * Creates UserConstant.Model values for Dagger. On each get it takes a RepositoryManager from the
 * provider and passes it to the module's pModel through the static pModel helper.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.UserConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_PModelFactory implements Factory<UserConstant.Model> {
    private final UserModule module;

    private final Provider<RepositoryManager> managerProvider;

    public UserModule_PModelFactory(UserModule module,
                                                Provider<RepositoryManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public UserConstant.Model get() {
        return pModel(module, managerProvider.get());
    }

    public static UserModule_PModelFactory create(UserModule module,
                                                              Provider<RepositoryManager> managerProvider) {
        return new UserModule_PModelFactory(module, managerProvider);
    }

    public static UserConstant.Model pModel(UserModule module, RepositoryManager manager) {
        // The module builds a new UserModel on each call, and the check turns a null return into a
        // NullPointerException instead of injecting null.
        return Preconditions.checkNotNullFromProvides(module.pModel(manager));
    }
}
