/*
 * Activity-scoped Dagger component that injects LaunchActivity using LaunchModule and the objects
 * exported by BaseAppComponent; DaggerLaunchComponent implements it.
 */
package com.telrorio.telrorio.di.user.launch;

import com.telrorio.telrorio.ui.LaunchActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(modules = LaunchModule.class, dependencies = BaseAppComponent.class)
public interface LaunchComponent {

    void inject(LaunchActivity activity);
}
