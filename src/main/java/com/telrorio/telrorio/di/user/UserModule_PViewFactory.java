/*
 * Dagger factory that returns UserModule's stored view, going from get through the static pView to
 * the module and rejecting null.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.UserConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_PViewFactory implements Factory<UserConstant.View> {
    private final UserModule module;

    public UserModule_PViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public UserConstant.View get() {
        return pView(module);
    }

    public static UserModule_PViewFactory create(UserModule module) {
        return new UserModule_PViewFactory(module);
    }

    public static UserConstant.View pView(UserModule module) {
        // Returns the exact instance given to the UserModule constructor.
        return Preconditions.checkNotNullFromProvides(module.pView());
    }
}
