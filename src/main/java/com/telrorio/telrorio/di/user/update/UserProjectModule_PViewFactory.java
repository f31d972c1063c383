/*
 * Connects UserProjectModule.pView to the Factory interface. get() and the static pView both
 * return the module's stored view after a null check. The component calls the static form
 * directly.
 */
package com.telrorio.telrorio.di.user.update;

import com.telrorio.telrorio.mvp.user.update.UserProjectConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProjectModule_PViewFactory implements Factory<UserProjectConstant.View> {
    private final UserProjectModule module;

    public UserProjectModule_PViewFactory(UserProjectModule moduleParam) {
        this.module = moduleParam;
    }

    @Override
    public UserProjectConstant.View get() {
        // The same view object is returned each time, because the module keeps only one.
        return
        pView(module);
    }

    public static UserProjectModule_PViewFactory create(UserProjectModule moduleParam) {
        return new UserProjectModule_PViewFactory(moduleParam);
    }

    /** Proxies {@link UserProjectModule#pView()}. */
    public static UserProjectConstant.View pView(UserProjectModule instance) {
        // Throws a NullPointerException if the module was constructed with a null view.
        return Preconditions.checkNotNullFromProvides(instance.pView());
    }
}
