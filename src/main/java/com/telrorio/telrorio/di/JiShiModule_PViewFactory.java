/*
 * Adapts JiShiModule.pView to a factory; get() and the static pView both return the view the
 * module was built with.
 */
package com.telrorio.telrorio.di;

import com.telrorio.telrorio.mvp.JiShiConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JiShiModule_PViewFactory implements Factory<JiShiConstant.View> {
    private final JiShiModule module;

    public JiShiModule_PViewFactory(JiShiModule module) {
        this.module = module;
    }

    @Override
    public JiShiConstant.View get() {
        return pView(module);
    }

    public static JiShiModule_PViewFactory create(JiShiModule module) {
        return new JiShiModule_PViewFactory(module);
    }

    /**
     * If the module was built with a null view, this throws NullPointerException at injection
     * time, not when the module is constructed.
     */
    public static JiShiConstant.View pView(JiShiModule instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.pView());
    }
}
