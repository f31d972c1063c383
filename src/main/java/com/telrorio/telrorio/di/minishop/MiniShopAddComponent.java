/*
 * Declares the activity-scoped component that injects MiniShopGoodsAddActivity. It draws shared
 * objects from BaseAppComponent and the view and model from MiniShopAddModule.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.ui.minishop.MiniShopGoodsAddActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = {BaseAppComponent.class}, modules = {MiniShopAddModule.class})
public interface MiniShopAddComponent {
    void inject(MiniShopGoodsAddActivity miniShopGoodsAddActivity);
}
