/*
 * Dagger factory that returns the view stored in UserUpdateModule; get delegates to the static
 * pView, so generated code can also call that method without a factory.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.UserUpdateConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserUpdateModule_PViewFactory implements Factory<UserUpdateConstant.View> {
    private final UserUpdateModule module;

    public UserUpdateModule_PViewFactory(UserUpdateModule module) {
        this.module = module;
    }

    @Override
    public UserUpdateConstant.View get() {
        return pView(module);
    }

    public static UserUpdateModule_PViewFactory create(UserUpdateModule module) {
        return new UserUpdateModule_PViewFactory(module);
    }

    public static UserUpdateConstant.View pView(UserUpdateModule module) {
        // A null return from the module causes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.pView());
    }
}
