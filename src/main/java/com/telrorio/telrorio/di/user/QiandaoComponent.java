/*
 * Declares a Dagger component that injects QiandaoActivity using QiandaoModule's bindings and
 * BaseAppComponent's shared objects.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.ui.user.QiandaoActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

/**
 * Requires a QiandaoModule instance passed to its builder.
 */
@ActivityScope
@Component(modules = {QiandaoModule.class}, dependencies = {BaseAppComponent.class})
public interface QiandaoComponent {
    void inject(QiandaoActivity activity);
}
