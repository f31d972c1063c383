/*
 * Declares a Dagger component that injects TuiguangFenxiangActivity using TuiguangFenxiangModule's
 * bindings and BaseAppComponent's shared objects.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.ui.user.TuiguangFenxiangActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

/**
 * The builder must receive a TuiguangFenxiangModule instance, since it has no no-argument
 * constructor.
 */
@ActivityScope
@Component(modules = {TuiguangFenxiangModule.class}, dependencies = {BaseAppComponent.class})
public interface TuiguangFenxiangComponent {
    void inject(TuiguangFenxiangActivity activity);
}
