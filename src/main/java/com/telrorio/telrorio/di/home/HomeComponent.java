/*
 * Declares the two home fragments Dagger may inject, using bindings from HomeModule plus whatever
 * BaseAppComponent exposes, under ActivityScope.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.ui.fragment.HomeFragment;
import com.telrorio.telrorio.ui.fragment.HomeV2Fragment;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(
    modules = HomeModule.class,
    dependencies = BaseAppComponent.class
)
public interface HomeComponent {
    void inject(HomeFragment homeFragment);
    void inject(HomeV2Fragment homeV2Fragment);
}
