/*
 * Declares three injection targets for the JiShi screens: two fragments and one activity, each
 * filled from JiShiModule plus values that BaseAppComponent exposes.
 */
package com.telrorio.telrorio.di;

import com.telrorio.telrorio.ui.fragment.JiShiFragment;
import com.telrorio.telrorio.ui.fragment.JiShiV2Fragment;
import com.telrorio.telrorio.ui.jishi.JishiSecondActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@Component(dependencies = BaseAppComponent.class, modules = JiShiModule.class)
@ActivityScope
public interface JiShiComponent {

    void inject(JiShiFragment fragment);

    void inject(JiShiV2Fragment fragment);

    void inject(JishiSecondActivity activity);

}
