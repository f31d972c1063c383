/*
 * Builds ZhaobiaoXinxiNewComponent objects that supply a presenter to a list activity and a detail
 * activity. The Builder takes a ZhaobaoXinxiNewModule and a BaseAppComponent, and build() requires
 * both. Each inject call creates a new ZhaobiaoXinxiNewPresenter from a model, made by the module
 * with the base component's RepositoryManager, and from the view stored in the module. Because
 * nothing is cached, the two activities never share a presenter, though both presenters talk to
 * the same module view.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.ZhaobiaoXinxiNewConstant;
import com.telrorio.telrorio.mvp.user.fuwu.ZhaobiaoXinxiNewPresenter;
import com.telrorio.telrorio.ui.user.fuwu.ZhaobiaoXinxiDetailNewActivity;
import com.telrorio.telrorio.ui.user.fuwu.ZhaobiaoXinxiNewActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

/**
 * Reached only through builder(); the private constructor prevents instances.
 */
public final class DaggerZhaobiaoXinxiNewComponent {
  private DaggerZhaobiaoXinxiNewComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ZhaobiaoXinxiNewComponentImpl implements ZhaobiaoXinxiNewComponent {
    private final ZhaobiaoXinxiNewComponentImpl zhaobiaoXinxiNewComponentImpl = this;

    /**
     * Provides both the view and the model for every presenter this component builds.
     */
    private final ZhaobaoXinxiNewModule zhaobaoXinxiNewModule;

    private final BaseAppComponent baseAppComponent;

    private ZhaobiaoXinxiNewComponentImpl(ZhaobaoXinxiNewModule zhaobaoXinxiNewModule,
        BaseAppComponent baseAppComponent) {

      this.zhaobaoXinxiNewModule = zhaobaoXinxiNewModule;
      this.baseAppComponent = baseAppComponent;
    }

    private ZhaobiaoXinxiNewConstant.Model model() {
      // Throws NullPointerException if the base component's manager() returns null, and builds a
      // new model per call.
      return ZhaobaoXinxiNewModule_PModelFactory.pModel(zhaobaoXinxiNewModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private ZhaobiaoXinxiNewPresenter zhaobiaoXinxiNewPresenter() {
      // Argument order is (model, view) as the presenter constructor expects; nothing is reused
      // between calls.
      return new ZhaobiaoXinxiNewPresenter(model(), ZhaobaoXinxiNewModule_PViewFactory.pView(zhaobaoXinxiNewModule));
    }

    @Override
    public void inject(ZhaobiaoXinxiNewActivity activity) {
      injectZhaobiaoXinxiNewActivity(activity);
    }

    @Override
    public void inject(ZhaobiaoXinxiDetailNewActivity activity) {
      injectZhaobiaoXinxiDetailNewActivity(activity);
    }

    private ZhaobiaoXinxiNewActivity injectZhaobiaoXinxiNewActivity(
        ZhaobiaoXinxiNewActivity instance) {
      // Assigns a new presenter to the activity's mPresenter field; the detail helper below does
      // the same with its own presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, zhaobiaoXinxiNewPresenter());
      return instance;
    }

    private ZhaobiaoXinxiDetailNewActivity injectZhaobiaoXinxiDetailNewActivity(
        ZhaobiaoXinxiDetailNewActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, zhaobiaoXinxiNewPresenter());
      return instance;
    }
  }

  public static final class Builder {
    /**
     * Null until set; build() fails if it is still null.
     */
    private ZhaobaoXinxiNewModule zhaobaoXinxiNewModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder zhaobaoXinxiNewModule(ZhaobaoXinxiNewModule zhaobaoXinxiNewModule) {
      // Null is rejected immediately with NullPointerException.
      this.zhaobaoXinxiNewModule = Preconditions.checkNotNull(zhaobaoXinxiNewModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public ZhaobiaoXinxiNewComponent build() {
      // Throws IllegalStateException for whichever required part was never set, before any
      // component exists.
      Preconditions.checkBuilderRequirement(zhaobaoXinxiNewModule, ZhaobaoXinxiNewModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new ZhaobiaoXinxiNewComponentImpl(zhaobaoXinxiNewModule, baseAppComponent);
    }
  }
}
