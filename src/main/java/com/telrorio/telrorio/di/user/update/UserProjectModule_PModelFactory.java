/*
 * Connects UserProjectModule.pModel to the Factory interface. get() fetches a RepositoryManager
 * from the stored provider and forwards it, with the module, to the static pModel. The component
 * calls that static form directly. A null model from the module becomes an exception here.
 */
package com.telrorio.telrorio.di.user.update;

import com.telrorio.telrorio.mvp.user.update.UserProjectConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProjectModule_PModelFactory implements Factory<UserProjectConstant.Model> {
    private final UserProjectModule module;

    /**
     * The manager is resolved lazily through this provider, on each get().
     */
    private final Provider<RepositoryManager> managerProvider;

    public UserProjectModule_PModelFactory(UserProjectModule moduleParam,
            Provider<RepositoryManager> managerProviderParam) {
        this.module = moduleParam;
        this.managerProvider = managerProviderParam;
    }

    @Override
    public UserProjectConstant.Model get() {
        // Every get() asks the provider again and returns a new model.
        return
        pModel(module, managerProvider.get());
    }

    public static UserProjectModule_PModelFactory create(UserProjectModule moduleParam,
            Provider<RepositoryManager> managerProviderParam) {
        return new UserProjectModule_PModelFactory(moduleParam, managerProviderParam);
    }

    /** Proxies {@link UserProjectModule#pModel(RepositoryManager)}. */
    public static UserProjectConstant.Model pModel(UserProjectModule instance,
            RepositoryManager manager) {
        // A null return from the module's pModel throws a NullPointerException instead of
        // propagating.
        return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
    }
}
