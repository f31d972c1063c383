/*
 * Dagger factory that produces the update model. get takes a RepositoryManager from the stored
 * provider and passes it, with the module, to the static pModel. That method calls the module and
 * fails on a null result. The component obtains instances of this factory through create.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.UserFuwuUpdateConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFuwuUpdateModule_PModelFactory implements Factory<UserFuwuUpdateConstant.Model> {
    private final UserFuwuUpdateModule module;

    private final Provider<RepositoryManager> managerProvider;

    public UserFuwuUpdateModule_PModelFactory(UserFuwuUpdateModule module,
                                                Provider<RepositoryManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public UserFuwuUpdateConstant.Model get() {
        return pModel(module, managerProvider.get());
    }

    public static UserFuwuUpdateModule_PModelFactory create(UserFuwuUpdateModule module,
                                                              Provider<RepositoryManager> managerProvider) {
        return new UserFuwuUpdateModule_PModelFactory(module, managerProvider);
    }

    public static UserFuwuUpdateConstant.Model pModel(UserFuwuUpdateModule module, RepositoryManager manager) {
        // The module's pModel constructs a new UserFuwuUpdateModel each time, so every get returns
        // a distinct model.
        return Preconditions.checkNotNullFromProvides(module.pModel(manager));
    }
}
