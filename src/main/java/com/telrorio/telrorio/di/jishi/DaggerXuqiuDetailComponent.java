/*
 * Builds the objects XuqiuDetailActivity needs. A Builder collects an XuqiuDetailModule and a
 * BaseAppComponent, and build() wraps both in a private implementation. Each inject call asks the
 * module for a model built from manager() and joins it with the module's view in a new
 * XuqiuDetailPresenter. It fills the presenter's mShare from sp1() and places the presenter on the
 * activity. No instance is kept between calls, so every injection produces its own presenter.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.XuqiuDetailConstant;
import com.telrorio.telrorio.mvp.jishi.XuqiuDetailPresenter;
import com.telrorio.telrorio.mvp.jishi.XuqiuDetailPresenter_Factory;
import com.telrorio.telrorio.mvp.jishi.XuqiuDetailPresenter_MembersInjector;
import com.telrorio.telrorio.ui.XuqiuDetailActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerXuqiuDetailComponent {
  private DaggerXuqiuDetailComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private XuqiuDetailModule xuqiuDetailModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    /**
     * Null is refused immediately with a NullPointerException, leaving build() to catch only a
     * skipped setter.
     */
    public Builder xuqiuDetailModule(XuqiuDetailModule xuqiuDetailModule) {
      this.xuqiuDetailModule = Preconditions.checkNotNull(xuqiuDetailModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Throws an IllegalStateException when either required value is missing; both are then reused
     * for all injections.
     */
    public XuqiuDetailComponent build() {
      Preconditions.checkBuilderRequirement(xuqiuDetailModule, XuqiuDetailModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new XuqiuDetailComponentImpl(xuqiuDetailModule, baseAppComponent);
    }
  }

  private static final class XuqiuDetailComponentImpl implements XuqiuDetailComponent {
    private final XuqiuDetailModule xuqiuDetailModule;

    private final BaseAppComponent baseAppComponent;

    private final XuqiuDetailComponentImpl xuqiuDetailComponentImpl = this;

    private XuqiuDetailComponentImpl(XuqiuDetailModule xuqiuDetailModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.xuqiuDetailModule = xuqiuDetailModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * checkNotNullFromComponent throws if the base component's manager() gives null; the module
     * then supplies a new model.
     */
    private XuqiuDetailConstant.Model getModel() {
      return XuqiuDetailModule_PModelFactory.pModel(xuqiuDetailModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    /**
     * Model, then view, then mShare: the presenter is complete before XuqiuDetailActivity sees it.
     */
    private XuqiuDetailPresenter getXuqiuDetailPresenter() {
      return injectXuqiuDetailPresenter(XuqiuDetailPresenter_Factory.newInstance(getModel(), XuqiuDetailModule_PViewFactory.pView(xuqiuDetailModule)));
    }

    @Override
    public void inject(XuqiuDetailActivity xuqiuDetailActivity) {
      injectXuqiuDetailActivity(xuqiuDetailActivity);
    }

    private XuqiuDetailPresenter injectXuqiuDetailPresenter(XuqiuDetailPresenter instance) {
      XuqiuDetailPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    /**
     * Sets only the presenter, via the base-activity injector; the activity receives no separate
     * sp1() value.
     */
    private XuqiuDetailActivity injectXuqiuDetailActivity(XuqiuDetailActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getXuqiuDetailPresenter());
      return instance;
    }
  }
}
