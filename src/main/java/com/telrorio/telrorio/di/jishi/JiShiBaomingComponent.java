/*
 * Declares an activity-scoped Dagger component that injects BaomingActivity, combining
 * JiShiBaomingModule bindings with those of BaseAppComponent.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.ui.BaomingActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class,modules = JiShiBaomingModule.class)
public interface JiShiBaomingComponent {
    void inject(BaomingActivity activity);
}
