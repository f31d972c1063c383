/*
 * Declares the activity-scoped component that injects MiniShopListActivity. It draws shared
 * objects from BaseAppComponent and the view and model from MiniShopModule.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.ui.minishop.MiniShopListActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = {BaseAppComponent.class}, modules = {MiniShopModule.class})
public interface MiniShopComponent {
    void inject(MiniShopListActivity miniShopListActivity);
}
