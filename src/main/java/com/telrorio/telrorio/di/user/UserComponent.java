/*
 * Activity-scoped Dagger component that injects the two activities below, using UserModule for
 * their view and model and BaseAppComponent for wider bindings.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailV2Activity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class, modules = UserModule.class)
public interface UserComponent {
    void inject(UserInfoDetailActivity activity);
    void inject(UserInfoDetailV2Activity activity);
}
