/*
 * A single component injects three activities and two fragments, all of which receive a
 * MiniShopManagePresenter. The Builder collects a MiniShopManageModule and a BaseAppComponent, and
 * build() verifies both. Every inject call builds its own model and presenter and then sets the
 * presenter's mContext from the base component's context(). An activity and a fragment injected
 * through one component therefore get separate presenters that share the module's single view.
 * Activities go through BaseActivity_MembersInjector and fragments through
 * BaseFragment_MembersInjector.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.mvp.minishop.MiniShopManageConstant;
import com.telrorio.telrorio.mvp.minishop.MiniShopManagePresenter;
import com.telrorio.telrorio.mvp.minishop.MiniShopManagePresenter_Factory;
import com.telrorio.telrorio.mvp.minishop.MiniShopManagePresenter_MembersInjector;
import com.telrorio.telrorio.ui.minishop.MiniShopApplyInfoActivity;
import com.telrorio.telrorio.ui.minishop.MiniShopDetailFragment;
import com.telrorio.telrorio.ui.minishop.MiniShopGoodsDetailActivity;
import com.telrorio.telrorio.ui.minishop.MiniShopGoodsManageFragment;
import com.telrorio.telrorio.ui.minishop.MiniShopManagerAcitity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerMiniShopManageComponent {
  private DaggerMiniShopManageComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class MiniShopManageComponentImpl implements MiniShopManageComponent {
    private final MiniShopManageComponentImpl miniShopManageComponentImpl = this;

    private final BaseAppComponent baseAppComponent;

    private final MiniShopManageModule miniShopManageModule;

    private MiniShopManageComponentImpl(
        MiniShopManageModule miniShopManageModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.miniShopManageModule = miniShopManageModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * Throws a NullPointerException if manager() is null or if the module's pModel returns null.
     * Every presenter built below depends on this call.
     */
    private MiniShopManageConstant.Model model() {
      return MiniShopManageModule_PModelFactory.pModel(
          miniShopManageModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    /**
     * Construction happens before mContext is set, so the presenter's constructor cannot rely on
     * mContext.
     */
    private MiniShopManagePresenter miniShopManagePresenter() {
      return injectMiniShopManagePresenter(MiniShopManagePresenter_Factory.newInstance(model(), MiniShopManageModule_PViewFactory.pView(miniShopManageModule)));
    }

    /**
     * The five inject overloads differ only in the injector they use. None of them shares a
     * presenter with another call.
     */
    @Override
    public void inject(MiniShopManagerAcitity miniShopManagerAcitity) {
      injectMiniShopManagerAcitity(miniShopManagerAcitity);
    }

    @Override
    public void inject(MiniShopGoodsDetailActivity miniShopGoodsDetailActivity) {
      injectMiniShopGoodsDetailActivity(miniShopGoodsDetailActivity);
    }

    @Override
    public void inject(MiniShopGoodsManageFragment miniShopGoodsManageFragment) {
      injectMiniShopGoodsManageFragment(miniShopGoodsManageFragment);
    }

    @Override
    public void inject(MiniShopApplyInfoActivity miniShopApplyInfoActivity) {
      injectMiniShopApplyInfoActivity(miniShopApplyInfoActivity);
    }

    @Override
    public void inject(MiniShopDetailFragment miniShopDetailFragment) {
      injectMiniShopDetailFragment(miniShopDetailFragment);
    }

    /**
     * context() must be non-null, or checkNotNullFromComponent throws before the presenter is
     * handed to any view.
     */
    private MiniShopManagePresenter injectMiniShopManagePresenter(MiniShopManagePresenter instance) {
      MiniShopManagePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.context()));
      return instance;
    }

    /**
     * Activities receive the presenter through the BaseActivity injector.
     */
    private MiniShopManagerAcitity injectMiniShopManagerAcitity(MiniShopManagerAcitity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, miniShopManagePresenter());
      return instance;
    }

    private MiniShopGoodsDetailActivity injectMiniShopGoodsDetailActivity(
        MiniShopGoodsDetailActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, miniShopManagePresenter());
      return instance;
    }

    /**
     * Fragments use the BaseFragment injector instead, but receive the same kind of freshly built
     * presenter.
     */
    private MiniShopGoodsManageFragment injectMiniShopGoodsManageFragment(
        MiniShopGoodsManageFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, miniShopManagePresenter());
      return instance;
    }

    private MiniShopApplyInfoActivity injectMiniShopApplyInfoActivity(
        MiniShopApplyInfoActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, miniShopManagePresenter());
      return instance;
    }

    /**
     * Gets its own presenter, separate from one given to the hosting activity by an earlier inject
     * call.
     */
    private MiniShopDetailFragment injectMiniShopDetailFragment(MiniShopDetailFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, miniShopManagePresenter());
      return instance;
    }
  }

  public static final class Builder {
    private MiniShopManageModule miniShopManageModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder miniShopManageModule(MiniShopManageModule miniShopManageModule) {
      this.miniShopManageModule = Preconditions.checkNotNull(miniShopManageModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Missing setters are reported here with IllegalStateException. Passing null to a setter fails
     * earlier, inside that setter.
     */
    public MiniShopManageComponent build() {
      Preconditions.checkBuilderRequirement(miniShopManageModule, MiniShopManageModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new MiniShopManageComponentImpl(miniShopManageModule, baseAppComponent);
    }
  }
}
