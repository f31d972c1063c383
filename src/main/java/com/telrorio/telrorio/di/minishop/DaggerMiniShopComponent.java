/*
 * Builds the objects for MiniShopListActivity. The Builder takes a MiniShopModule and a
 * BaseAppComponent, and build() returns MiniShopComponentImpl only when both are present. inject()
 * gives the activity a new MiniShopPresenter, built from a model around the base component's
 * manager() and the module's view. No caching takes place, so each inject call makes a new model
 * and presenter.
 */
package com.telrorio.telrorio.di.minishop;

import com.telrorio.telrorio.mvp.minishop.MiniShopConstant;
import com.telrorio.telrorio.mvp.minishop.MiniShopPresenter;
import com.telrorio.telrorio.ui.minishop.MiniShopListActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerMiniShopComponent {
  private DaggerMiniShopComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class MiniShopComponentImpl implements MiniShopComponent {
    private final MiniShopComponentImpl miniShopComponentImpl = this;

    private final BaseAppComponent baseAppComponent;

    private final MiniShopModule miniShopModule;

    private MiniShopComponentImpl(
        MiniShopModule miniShopModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.miniShopModule = miniShopModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * checkNotNullFromComponent throws a NullPointerException if the base component's manager() is
     * null. The module's pModel result is checked the same way in the factory.
     */
    private MiniShopConstant.Model model() {
      return MiniShopModule_PModelFactory.pModel(
          miniShopModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }


    /**
     * The presenter is created directly with its two constructor arguments. Because model() is
     * evaluated first, manager failures surface before view failures.
     */
    private MiniShopPresenter miniShopPresenter() {
      return new MiniShopPresenter(model()
                ,MiniShopModule_PViewFactory.pView(miniShopModule));
    }

    @Override
    public void inject(MiniShopListActivity miniShopListActivity) {
      injectMiniShopListActivity(miniShopListActivity);
    }

    /**
     * Assigns mPresenter through BaseActivity's injector. Repeated calls replace it with a new
     * presenter.
     */
    private MiniShopListActivity injectMiniShopListActivity(MiniShopListActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, miniShopPresenter());
      return instance;
    }
  }

  public static final class Builder {
    private MiniShopModule miniShopModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder miniShopModule(MiniShopModule miniShopModule) {
      this.miniShopModule = Preconditions.checkNotNull(miniShopModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Setters reject null; this step only catches setters never called, throwing
     * IllegalStateException with the missing class.
     */
    public MiniShopComponent build() {
      Preconditions.checkBuilderRequirement(miniShopModule, MiniShopModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new MiniShopComponentImpl(miniShopModule, baseAppComponent);
    }
  }
}
