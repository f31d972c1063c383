/*
 * Connects UserheaderPhotoModule.pView to the Factory interface. get() and the static pView both
 * hand back the module's stored view after rejecting null. The component calls the static form
 * directly.
 */
package com.telrorio.telrorio.di.user.update;

import com.telrorio.telrorio.mvp.user.update.UserHeaderPhotoConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserheaderPhotoModule_PViewFactory implements Factory<UserHeaderPhotoConstant.View> {
    private final UserheaderPhotoModule module;

    public UserheaderPhotoModule_PViewFactory(UserheaderPhotoModule moduleParam) {
        this.module = moduleParam;
    }

    @Override
    public UserHeaderPhotoConstant.View get() {
        // Repeated calls return the single view object held by the module.
        return
        pView(module);
    }

    public static UserheaderPhotoModule_PViewFactory create(UserheaderPhotoModule moduleParam) {
        return new UserheaderPhotoModule_PViewFactory(moduleParam);
    }

    /** Proxies {@link UserheaderPhotoModule#pView()}. */
    public static UserHeaderPhotoConstant.View pView(UserheaderPhotoModule instance) {
        // A module created with a null view fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.pView());
    }
}
