/*
 * Activity-scoped Dagger component that injects four update activities with bindings from
 * UserFuwuUpdateModule, plus those exposed by BaseAppComponent.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateActivity;
import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateSecondActivity;
import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateSecondV2Activity;
import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateV2Activity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class, modules = UserFuwuUpdateModule.class)
public interface UserFuwuUpdateComponent {
    /**
     * Each overload fills the fields of its own activity type, so a new activity class needs its
     * own method here before it can be injected.
     */
    void inject(UserFuwuUpdateActivity activity);
    void inject(UserFuwuUpdateV2Activity activity);
    void inject(UserFuwuUpdateSecondActivity activity);
    void inject(UserFuwuUpdateSecondV2Activity activity);
}
