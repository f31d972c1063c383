/*
 * Declares a Dagger component that injects ShoucangActivity from ShoucangModule's bindings and
 * BaseAppComponent's shared objects.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.ui.user.ShoucangActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

/**
 * The builder needs a ShoucangModule instance because its only constructor takes the view.
 */
@ActivityScope
@Component(modules = {ShoucangModule.class}, dependencies = {BaseAppComponent.class})
public interface ShoucangComponent {
    void inject(ShoucangActivity activity);
}
