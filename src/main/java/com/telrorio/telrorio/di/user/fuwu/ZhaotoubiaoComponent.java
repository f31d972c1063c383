/*
 * Activity-scoped Dagger component that builds its graph from ZhaotoubiaoModule plus what
 * BaseAppComponent exports, and fills the injected fields of the two listed activities.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.ui.user.fuwu.ZhaotoubiaoActivity;
import com.telrorio.telrorio.ui.user.fuwu.ZhaotoubiaoDetailActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(modules = ZhaotoubiaoModule.class, dependencies = BaseAppComponent.class)
public interface ZhaotoubiaoComponent {

    void inject(ZhaotoubiaoActivity activity);

    void inject(ZhaotoubiaoDetailActivity activity);
}
