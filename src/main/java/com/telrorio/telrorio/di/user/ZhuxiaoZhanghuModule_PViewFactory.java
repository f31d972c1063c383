/*
 * Dagger factory that returns the view held by ZhuxiaoZhanghuModule; both get and the static pView
 * reach the module's pView.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.ZhuxiaoConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZhuxiaoZhanghuModule_PViewFactory implements Factory<ZhuxiaoConstant.View> {
    private final ZhuxiaoZhanghuModule module;

    public ZhuxiaoZhanghuModule_PViewFactory(ZhuxiaoZhanghuModule module) {
        this.module = module;
    }

    @Override
    public ZhuxiaoConstant.View get() {
        return pView(module);
    }

    public static ZhuxiaoZhanghuModule_PViewFactory create(ZhuxiaoZhanghuModule module) {
        return new ZhuxiaoZhanghuModule_PViewFactory(module);
    }

    public static ZhuxiaoConstant.View pView(ZhuxiaoZhanghuModule module) {
        // Returns the view supplied to the module's constructor every time, and throws a
        // NullPointerException if that view is null.
        return Preconditions.checkNotNullFromProvides(module.pView());
    }
}
