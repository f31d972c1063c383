/*
 * Declares an activity-scoped Dagger component that injects FabuSuccessActivity from
 * FabuSuccessModule bindings and whatever BaseAppComponent exposes.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.ui.jishi.FabuSuccessActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class,modules = FabuSuccessModule.class)
public interface FabuSuccessComponent {
    void inject(FabuSuccessActivity activity);
}
