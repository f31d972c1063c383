/*
 * Declares the activity-scoped component that injects Tongjia7DayActivity. It takes shared objects
 * from BaseAppComponent and the view and model from TongjiaModule.
 */
package com.telrorio.telrorio.di.jishi.tongjia;

import com.telrorio.telrorio.ui.jishi.Tongjia7DayActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = {BaseAppComponent.class}, modules = {TongjiaModule.class})
public interface TongjiaComponent {
    void inject(Tongjia7DayActivity tongjia7DayActivity);
}
