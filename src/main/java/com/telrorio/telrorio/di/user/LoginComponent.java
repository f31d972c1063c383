/*
 * Declares a Dagger component that injects the login, phone code and WeChat phone-binding
 * activities from LoginModule's bindings plus BaseAppComponent's shared objects.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.PhoneCodeActivity;
import com.telrorio.telrorio.ui.WxBindPhoneActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

/**
 * The builder needs an explicit LoginModule instance because the module only has a constructor
 * taking the view.
 */
@ActivityScope
@Component(modules = {LoginModule.class}, dependencies = {BaseAppComponent.class})
public interface LoginComponent {
    void inject(LoginActivity activity);
    void inject(PhoneCodeActivity activity);
    void inject(WxBindPhoneActivity activity);
}
