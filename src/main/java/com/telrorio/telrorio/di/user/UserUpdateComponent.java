/*
 * Activity-scoped Dagger component that injects the info-update, settings and four phone-update
 * activities. It draws their view and model from UserUpdateModule and other bindings from
 * BaseAppComponent.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.ui.user.SettingUserActivity;
import com.telrorio.telrorio.ui.user.update.UserInfoUpdateActivity;
import com.telrorio.telrorio.ui.user.update.UserPhoneUpdate01Activity;
import com.telrorio.telrorio.ui.user.update.UserPhoneUpdate02Activity;
import com.telrorio.telrorio.ui.user.update.UserPhoneUpdate03Activity;
import com.telrorio.telrorio.ui.user.update.UserPhoneUpdate04Activity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class, modules = UserUpdateModule.class)
public interface UserUpdateComponent {
    void inject(UserInfoUpdateActivity activity);
    void inject(SettingUserActivity activity);
    /**
     * The four phone-update screens share this one component type, but each built component holds
     * a single module and therefore a single view.
     */
    void inject(UserPhoneUpdate01Activity activity);
    void inject(UserPhoneUpdate02Activity activity);
    void inject(UserPhoneUpdate03Activity activity);
    void inject(UserPhoneUpdate04Activity activity);
}
