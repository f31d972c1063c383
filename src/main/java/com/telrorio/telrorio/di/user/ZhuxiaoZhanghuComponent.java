/*
 * Activity-scoped Dagger component that injects ZhuxiaoActivity using ZhuxiaoZhanghuModule and the
 * bindings exposed by BaseAppComponent.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.ui.user.ZhuxiaoActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class, modules = ZhuxiaoZhanghuModule.class)
public interface ZhuxiaoZhanghuComponent {
    void inject(ZhuxiaoActivity activity);
}
