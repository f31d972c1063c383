/*
 * Connects UserheaderPhotoModule.pModel to the Factory interface. get() takes a RepositoryManager
 * from the stored provider and passes it, with the module, to the static pModel. The component
 * uses the static form directly. A null model from the module is turned into an exception here.
 */
package com.telrorio.telrorio.di.user.update;

import com.telrorio.telrorio.mvp.user.update.UserHeaderPhotoConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserheaderPhotoModule_PModelFactory implements Factory<UserHeaderPhotoConstant.Model> {
    private final UserheaderPhotoModule module;

    /**
     * Keeping a provider here defers fetching the manager until get() is called.
     */
    private final Provider<RepositoryManager> managerProvider;

    public UserheaderPhotoModule_PModelFactory(UserheaderPhotoModule moduleParam,
            Provider<RepositoryManager> managerProviderParam) {
        this.module = moduleParam;
        this.managerProvider = managerProviderParam;
    }

    @Override
    public UserHeaderPhotoConstant.Model get() {
        // The provider is consulted on every get(), and each call builds a new model.
        return
        pModel(module, managerProvider.get());
    }

    public static UserheaderPhotoModule_PModelFactory create(UserheaderPhotoModule moduleParam,
            Provider<RepositoryManager> managerProviderParam) {
        return new UserheaderPhotoModule_PModelFactory(moduleParam, managerProviderParam);
    }

    /** Proxies {@link UserheaderPhotoModule#pModel(RepositoryManager)}. */
    public static UserHeaderPhotoConstant.Model pModel(UserheaderPhotoModule instance,
            RepositoryManager manager) {
        // A null from the module's pModel throws a NullPointerException here, so no caller sees a
        // null model.
        return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
    }
}
