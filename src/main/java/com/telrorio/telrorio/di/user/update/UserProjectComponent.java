/*
 * Declares the activity-scoped injector for the user project screens, with bindings from
 * BaseAppComponent and UserProjectModule. It has one inject overload for the list activity and one
 * for the edit activity.
 */
package com.telrorio.telrorio.di.user.update;

import com.telrorio.telrorio.ui.user.update.UserProjectEditActivity;
import com.telrorio.telrorio.ui.user.update.UserProjectListActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class, modules = UserProjectModule.class)
public interface UserProjectComponent {
    void inject(UserProjectListActivity mActivity);

    void inject(UserProjectEditActivity mActivity);
}
