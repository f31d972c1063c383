/*
 * Declares a Dagger component that injects the three Jifen activities, combining the view and
 * model bindings of JifenModule with shared objects taken from BaseAppComponent.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.ui.user.JifenActivity;
import com.telrorio.telrorio.ui.user.JifenInfoActivity;
import com.telrorio.telrorio.ui.user.JifenNewActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

/**
 * JifenModule has no no-argument constructor, so a module instance must be handed to the builder
 * before build().
 */
@ActivityScope
@Component(modules = {JifenModule.class}, dependencies = {BaseAppComponent.class})
public interface JifenComponent {
    void inject(JifenActivity activity);
    void inject(JifenNewActivity activity);
    void inject(JifenInfoActivity activity);
}
