/*
 * Declares an activity-scoped Dagger component that injects FabuActivity and FabuV2Activity from
 * FabuModule bindings plus whatever BaseAppComponent exposes.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.ui.jishi.FabuActivity;
import com.telrorio.telrorio.ui.jishi.FabuV2Activity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class,modules = FabuModule.class)
public interface FabuComponent {
    void inject(FabuActivity activity);

    void inject(FabuV2Activity activity);
}
