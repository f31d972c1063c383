/*
 * Declares an activity-scoped Dagger component that injects XuqiuDetailActivity, using
 * XuqiuDetailModule bindings and those BaseAppComponent exposes.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.ui.XuqiuDetailActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class,modules = XuqiuDetailModule.class)
public interface XuqiuDetailComponent {
    void inject(XuqiuDetailActivity activity);
}
