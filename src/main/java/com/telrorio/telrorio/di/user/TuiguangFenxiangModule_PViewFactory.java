/*
 * Hands the module's view to Dagger: get delegates to the static pView, which calls the module's
 * pView and rejects a null result.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.TuiguangFenxiangConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TuiguangFenxiangModule_PViewFactory implements Factory<TuiguangFenxiangConstant.View> {
    private final TuiguangFenxiangModule module;

    public TuiguangFenxiangModule_PViewFactory(TuiguangFenxiangModule module) {
        this.module = module;
    }

    @Override
    public TuiguangFenxiangConstant.View get() {
        return pView(module);
    }

    public static TuiguangFenxiangModule_PViewFactory create(TuiguangFenxiangModule module) {
        return new TuiguangFenxiangModule_PViewFactory(module);
    }

    public static TuiguangFenxiangConstant.View pView(TuiguangFenxiangModule module) {
        // checkNotNullFromProvides throws a NullPointerException if the module's method returns
        // null, since the binding is not marked nullable.
        return Preconditions.checkNotNullFromProvides(module.pView());
    }
}
