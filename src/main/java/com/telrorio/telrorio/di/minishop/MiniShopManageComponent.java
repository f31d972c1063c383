/*
 * Declares one activity-scoped component that serves several screens. The screens are
 * MiniShopManagerAcitity, MiniShopGoodsDetailActivity, MiniShopApplyInfoActivity and two
 * fragments. All of them draw on BaseAppComponent and on a single MiniShopManageModule, and
 * therefore on that module's single view.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.ui.minishop.MiniShopApplyInfoActivity;
import com.telrorio.telrorio.ui.minishop.MiniShopDetailFragment;
import com.telrorio.telrorio.ui.minishop.MiniShopGoodsDetailActivity;
import com.telrorio.telrorio.ui.minishop.MiniShopGoodsManageFragment;
import com.telrorio.telrorio.ui.minishop.MiniShopManagerAcitity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = {BaseAppComponent.class}, modules = {MiniShopManageModule.class})
public interface MiniShopManageComponent {
    void inject(MiniShopManagerAcitity miniShopManagerAcitity);

    void inject(MiniShopGoodsDetailActivity miniShopGoodsDetailActivity);

    // The fragments are injected by the same component as the activities, but each inject call
    // builds a separate presenter.
    void inject(MiniShopGoodsManageFragment miniShopGoodsManageFragment);

    void inject(MiniShopApplyInfoActivity miniShopApplyInfoActivity);

    void inject(MiniShopDetailFragment miniShopDetailFragment);
}
