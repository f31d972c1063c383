/*
 * Builds the objects for MiniShopGoodsAddActivity. The Builder takes a MiniShopAddModule and a
 * BaseAppComponent, and build() refuses to proceed unless both were set. inject() assigns the
 * activity's mPresenter a new MiniShopAddPresenter, constructed from a model around the base
 * component's manager() and the view held by the module. The presenter gets only constructor
 * arguments; no field step follows. Each inject call creates its own model and presenter.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.mvp.minishop.MiniShopAddConstant;
import com.telrorio.telrorio.mvp.minishop.MiniShopAddPresenter;
import com.telrorio.telrorio.ui.minishop.MiniShopGoodsAddActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerMiniShopAddComponent {
  private DaggerMiniShopAddComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class MiniShopAddComponentImpl implements MiniShopAddComponent {
    private final MiniShopAddComponentImpl miniShopAddComponentImpl = this;

    private final BaseAppComponent baseAppComponent;

    private final MiniShopAddModule miniShopAddModule;

    private MiniShopAddComponentImpl(
        MiniShopAddModule miniShopAddModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.miniShopAddModule = miniShopAddModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * Throws if manager() is null, and throws again if the module's pModel returns null. Either
     * way the activity is left without a presenter.
     */
    private MiniShopAddConstant.Model model() {
      return MiniShopAddModule_PModelFactory.pModel(
          miniShopAddModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }


    /**
     * Java evaluates arguments left to right, so model() runs before the view lookup. A null
     * manager therefore fails before a null view is noticed.
     */
    private MiniShopAddPresenter miniShopAddPresenter() {
      return new MiniShopAddPresenter(model()
                ,MiniShopAddModule_PViewFactory.pView(miniShopAddModule));
    }

    @Override
    public void inject(MiniShopGoodsAddActivity miniShopGoodsAddActivity) {
      injectMiniShopGoodsAddActivity(miniShopGoodsAddActivity);
    }

    /**
     * Assigns mPresenter through BaseActivity's injector and returns the same activity instance.
     */
    private MiniShopGoodsAddActivity injectMiniShopGoodsAddActivity(
        MiniShopGoodsAddActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, miniShopAddPresenter());
      return instance;
    }
  }

  public static final class Builder {
    private MiniShopAddModule miniShopAddModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder miniShopAddModule(MiniShopAddModule miniShopAddModule) {
      this.miniShopAddModule = Preconditions.checkNotNull(miniShopAddModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Both setters reject null, so the only remaining failure here is a setter that was never
     * called. That case raises IllegalStateException naming the missing class.
     */
    public MiniShopAddComponent build() {
      Preconditions.checkBuilderRequirement(miniShopAddModule, MiniShopAddModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new MiniShopAddComponentImpl(miniShopAddModule, baseAppComponent);
    }
  }
}
