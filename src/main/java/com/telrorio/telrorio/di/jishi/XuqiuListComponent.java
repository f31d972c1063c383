/*
 * Declares an activity-scoped Dagger component that injects XuqiuListAcitivity from
 * XuqiuListModule bindings and what BaseAppComponent exposes.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.ui.XuqiuListAcitivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class,modules = XuqiuListModule.class)
public interface XuqiuListComponent {
    void inject(XuqiuListAcitivity acitivity);
}
