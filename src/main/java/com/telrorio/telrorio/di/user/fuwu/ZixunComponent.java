/*
 * Activity-scoped Dagger component that injects the two listed activities using ZixunModule and
 * the objects exported by BaseAppComponent.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.ui.user.fuwu.HangyeZixunActivity;
import com.telrorio.telrorio.ui.user.fuwu.HangyeZixunDetailActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(modules = ZixunModule.class, dependencies = BaseAppComponent.class)
public interface ZixunComponent {

    void inject(HangyeZixunActivity activity);

    void inject(HangyeZixunDetailActivity activity);
}
