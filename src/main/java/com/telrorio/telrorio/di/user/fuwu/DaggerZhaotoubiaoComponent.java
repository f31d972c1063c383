/*
 * Builds ZhaotoubiaoComponent objects that give ZhaotoubiaoActivity and ZhaotoubiaoDetailActivity
 * their presenter. A Builder must receive a ZhaotoubiaoModule and a BaseAppComponent before
 * build() succeeds. Every inject call produces a new ZhaotoubiaoPresenter whose model comes from
 * the module and the base component's RepositoryManager and whose view is the one the module
 * holds. Presenters and models are never cached, so each injection is independent apart from the
 * shared view.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.ZhaotoubiaoConstant;
import com.telrorio.telrorio.mvp.user.fuwu.ZhaotoubiaoPresenter;
import com.telrorio.telrorio.ui.user.fuwu.ZhaotoubiaoActivity;
import com.telrorio.telrorio.ui.user.fuwu.ZhaotoubiaoDetailActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerZhaotoubiaoComponent {
  private DaggerZhaotoubiaoComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ZhaotoubiaoComponentImpl implements ZhaotoubiaoComponent {
    private final ZhaotoubiaoComponentImpl zhaotoubiaoComponentImpl = this;

    /**
     * Source of the view and of the model factory method.
     */
    private final ZhaotoubiaoModule zhaotoubiaoModule;

    private final BaseAppComponent baseAppComponent;

    private ZhaotoubiaoComponentImpl(ZhaotoubiaoModule zhaotoubiaoModule,
        BaseAppComponent baseAppComponent) {

      this.zhaotoubiaoModule = zhaotoubiaoModule;
      this.baseAppComponent = baseAppComponent;
    }

    private ZhaotoubiaoConstant.Model model() {
      // A null manager from the base component raises NullPointerException here; a new model is
      // built every time.
      return ZhaotoubiaoModule_PModelFactory.pModel(zhaotoubiaoModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private ZhaotoubiaoPresenter zhaotoubiaoPresenter() {
      // Presenter receives (model, view) in that order, one new instance per call.
      return new ZhaotoubiaoPresenter(model(), ZhaotoubiaoModule_PViewFactory.pView(zhaotoubiaoModule));
    }

    @Override
    public void inject(ZhaotoubiaoActivity activity) {
      injectZhaotoubiaoActivity(activity);
    }

    @Override
    public void inject(ZhaotoubiaoDetailActivity activity) {
      injectZhaotoubiaoDetailActivity(activity);
    }

    private ZhaotoubiaoActivity injectZhaotoubiaoActivity(ZhaotoubiaoActivity instance) {
      // Sets the activity's mPresenter through the base activity injector; the detail activity
      // gets a separate presenter the same way.
      BaseActivity_MembersInjector.injectMPresenter(instance, zhaotoubiaoPresenter());
      return instance;
    }

    private ZhaotoubiaoDetailActivity injectZhaotoubiaoDetailActivity(
        ZhaotoubiaoDetailActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, zhaotoubiaoPresenter());
      return instance;
    }
  }

  public static final class Builder {
    private ZhaotoubiaoModule zhaotoubiaoModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder zhaotoubiaoModule(ZhaotoubiaoModule zhaotoubiaoModule) {
      // Fails fast with NullPointerException on a null module.
      this.zhaotoubiaoModule = Preconditions.checkNotNull(zhaotoubiaoModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public ZhaotoubiaoComponent build() {
      // Both parts are required; a missing one raises IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(zhaotoubiaoModule, ZhaotoubiaoModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new ZhaotoubiaoComponentImpl(zhaotoubiaoModule, baseAppComponent);
    }
  }
}
