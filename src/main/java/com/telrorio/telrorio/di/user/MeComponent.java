/*
 * Declares a Dagger component that injects GeRenFragment using MeModule's bindings and
 * BaseAppComponent's shared objects.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.ui.fragment.GeRenFragment;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

/**
 * Needs a MeModule instance passed to its builder.
 */
@ActivityScope
@Component(modules = {MeModule.class}, dependencies = {BaseAppComponent.class})
public interface MeComponent {
    void inject(GeRenFragment fragment);
}
