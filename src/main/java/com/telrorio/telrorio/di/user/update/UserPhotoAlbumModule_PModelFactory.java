/*
 * Connects UserPhotoAlbumModule.pModel to Dagger's Factory interface. get() pulls a
 * RepositoryManager from the stored provider and passes it, with the module, to the static pModel.
 * The component calls that static method directly, skipping the factory object. A null result from
 * the module's method is turned into an exception at that point.
 */
package com.telrorio.telrorio.di.user.update;

import com.telrorio.telrorio.mvp.user.update.UserPhotoAlbumConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPhotoAlbumModule_PModelFactory implements Factory<UserPhotoAlbumConstant.Model> {
    private final UserPhotoAlbumModule module;

    /**
     * This provider is held rather than a manager instance, so the manager is fetched only when
     * get() runs.
     */
    private final Provider<RepositoryManager> managerProvider;

    public UserPhotoAlbumModule_PModelFactory(UserPhotoAlbumModule moduleParam,
            Provider<RepositoryManager> managerProviderParam) {
        this.module = moduleParam;
        this.managerProvider = managerProviderParam;
    }

    @Override
    public UserPhotoAlbumConstant.Model get() {
        // The provider is queried again on each get(), and every call returns a new model.
        return
        pModel(module, managerProvider.get());
    }

    public static UserPhotoAlbumModule_PModelFactory create(UserPhotoAlbumModule moduleParam,
            Provider<RepositoryManager> managerProviderParam) {
        return new UserPhotoAlbumModule_PModelFactory(moduleParam, managerProviderParam);
    }

    /** Proxies {@link UserPhotoAlbumModule#pModel(RepositoryManager)}. */
    public static UserPhotoAlbumConstant.Model pModel(UserPhotoAlbumModule instance,
            RepositoryManager manager) {
        // A null from the module throws a NullPointerException here, so callers never receive a
        // null model.
        return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
    }
}
