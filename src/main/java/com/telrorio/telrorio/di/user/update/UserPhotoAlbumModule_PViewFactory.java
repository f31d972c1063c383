/*
 * Connects UserPhotoAlbumModule.pView to the Factory interface. Both get() and the static pView
 * return the module's stored view and reject a null one. The component calls the static form
 * directly.
 */
package com.telrorio.telrorio.di.user.update;

import com.telrorio.telrorio.mvp.user.update.UserPhotoAlbumConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPhotoAlbumModule_PViewFactory implements Factory<UserPhotoAlbumConstant.View> {
    private final UserPhotoAlbumModule module;

    public UserPhotoAlbumModule_PViewFactory(UserPhotoAlbumModule moduleParam) {
        this.module = moduleParam;
    }

    @Override
    public UserPhotoAlbumConstant.View get() {
        // Every call returns the same view object held by the module.
        return
        pView(module);
    }

    public static UserPhotoAlbumModule_PViewFactory create(UserPhotoAlbumModule moduleParam) {
        return new UserPhotoAlbumModule_PViewFactory(moduleParam);
    }

    /** Proxies {@link UserPhotoAlbumModule#pView()}. */
    public static UserPhotoAlbumConstant.View pView(UserPhotoAlbumModule instance) {
        // A module built with a null view fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.pView());
    }
}
