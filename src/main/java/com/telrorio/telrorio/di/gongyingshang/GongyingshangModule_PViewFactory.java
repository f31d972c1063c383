/*
 * Adapts GongyingshangModule.pView to a factory; get() delegates to the static pView, which
 * returns the module's stored view after a null check.
 */
package com.telrorio.telrorio.di.gongyingshang;

import com.telrorio.telrorio.mvp.gongyingshang.GongyingshangConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GongyingshangModule_PViewFactory implements Factory<GongyingshangConstant.View> {
    private final GongyingshangModule module;

    public GongyingshangModule_PViewFactory(GongyingshangModule module) {
        this.module = module;
    }

    @Override
    public GongyingshangConstant.View get() {
        return pView(module);
    }

    public static GongyingshangModule_PViewFactory create(GongyingshangModule module) {
        return new GongyingshangModule_PViewFactory(module);
    }

    /**
     * A module constructed with a null view passes silently until this check throws
     * NullPointerException while the fragment is being injected.
     */
    public static GongyingshangConstant.View pView(GongyingshangModule instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.pView());
    }
}
