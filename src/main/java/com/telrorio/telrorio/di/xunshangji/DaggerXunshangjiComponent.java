/*
 * Builds the object graph for XunshangjiActivity and XunshangjiDetailActivity. Builder collects a
 * XunshangjiModule and a BaseAppComponent, and build() refuses to continue if either is missing.
 * The resulting XunshangjiComponentImpl wires each activity on request. Every inject call creates
 * a fresh XunshangjiPresenter: it gets a new model, which the module builds around the
 * BaseAppComponent's manager(), plus the module's view, and its mShare is then set from the
 * BaseAppComponent's sp1(). Nothing is cached, so two inject calls yield two presenters and two
 * models.
 */
package com.telrorio.telrorio.di.xunshangji;

import com.telrorio.telrorio.mvp.xunshangji.XunshangjiConstant;
import com.telrorio.telrorio.mvp.xunshangji.XunshangjiPresenter;
import com.telrorio.telrorio.mvp.xunshangji.XunshangjiPresenter_Factory;
import com.telrorio.telrorio.mvp.xunshangji.XunshangjiPresenter_MembersInjector;
import com.telrorio.telrorio.ui.xunshangji.XunshangjiActivity;
import com.telrorio.telrorio.ui.xunshangji.XunshangjiDetailActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerXunshangjiComponent {
  private DaggerXunshangjiComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class XunshangjiComponentImpl implements XunshangjiComponent {
    private final XunshangjiComponentImpl xunshangjiComponentImpl = this;

    private final XunshangjiModule xunshangjiModule;

    private final BaseAppComponent baseAppComponent;

    private XunshangjiComponentImpl(XunshangjiModule xunshangjiModuleParam, BaseAppComponent baseAppComponentParam) {
      this.xunshangjiModule = xunshangjiModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    private XunshangjiConstant.Model model() {
      // manager() is checked at every call, so a BaseAppComponent that returns null fails here
      // with a NullPointerException instead of handing null to the model.
      return XunshangjiModule_PModelFactory.pModel(xunshangjiModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private XunshangjiPresenter xunshangjiPresenter() {
      // The presenter is constructed first and only then member-injected, so its constructor runs
      // before mShare is set and cannot rely on it.
      return injectXunshangjiPresenter(XunshangjiPresenter_Factory.newInstance(model(), XunshangjiModule_PViewFactory.pView(xunshangjiModule)));
    }

    @Override
    public void inject(XunshangjiActivity activity) {
      injectXunshangjiActivity(activity);
    }

    @Override
    public void inject(XunshangjiDetailActivity activity) {
      injectXunshangjiDetailActivity(activity);
    }

    private XunshangjiPresenter injectXunshangjiPresenter(XunshangjiPresenter instance) {
      XunshangjiPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private XunshangjiActivity injectXunshangjiActivity(XunshangjiActivity instance) {
      // Both activities receive a presenter holding the same view object, the one given to the
      // module, whichever activity is being injected.
      BaseActivity_MembersInjector.injectMPresenter(instance, xunshangjiPresenter());
      return instance;
    }

    private XunshangjiDetailActivity injectXunshangjiDetailActivity(XunshangjiDetailActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, xunshangjiPresenter());
      return instance;
    }
  }

  public static final class Builder {
    private XunshangjiModule xunshangjiModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder xunshangjiModule(XunshangjiModule xunshangjiModule) {
      // Null is rejected at once, so each builder field is either unset or non-null when build()
      // runs.
      this.xunshangjiModule = Preconditions.checkNotNull(xunshangjiModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public XunshangjiComponent build() {
      // build() throws IllegalStateException if either setter was never called, naming the missing
      // class.
      Preconditions.checkBuilderRequirement(xunshangjiModule, XunshangjiModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new XunshangjiComponentImpl(xunshangjiModule, baseAppComponent);
    }
  }
}
