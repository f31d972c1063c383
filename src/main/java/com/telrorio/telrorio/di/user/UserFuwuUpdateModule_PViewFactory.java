/*
 * Dagger factory that returns the view held by UserFuwuUpdateModule; both get and the static pView
 * end in the module's pView.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.UserFuwuUpdateConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserFuwuUpdateModule_PViewFactory implements Factory<UserFuwuUpdateConstant.View> {
    private final UserFuwuUpdateModule module;

    public UserFuwuUpdateModule_PViewFactory(UserFuwuUpdateModule module) {
        this.module = module;
    }

    @Override
    public UserFuwuUpdateConstant.View get() {
        return pView(module);
    }

    public static UserFuwuUpdateModule_PViewFactory create(UserFuwuUpdateModule module) {
        return new UserFuwuUpdateModule_PViewFactory(module);
    }

    public static UserFuwuUpdateConstant.View pView(UserFuwuUpdateModule module) {
        // The module returns the same stored view each time, so every injection sees one instance,
        // and a null view makes this throw.
        return Preconditions.checkNotNullFromProvides(module.pView());
    }
}
