/*
 * Builds the object graph for a XuqiuListAcitivity: the Builder collects a XuqiuListModule and a
 * BaseAppComponent, and the component made from them puts a presenter into the activity. Each
 * injection makes a new model from the module and the app component's manager. It pairs that model
 * with the module's view in a new XuqiuListPresenter, fills the presenter's mShare field from the
 * app component's sp1, and then sets the presenter on the activity's base-class field. Nothing is
 * cached, so two inject calls on one activity give two separate presenters and models.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.XuqiuListConstant;
import com.telrorio.telrorio.mvp.jishi.XuqiuListPresenter;
import com.telrorio.telrorio.mvp.jishi.XuqiuListPresenter_Factory;
import com.telrorio.telrorio.mvp.jishi.XuqiuListPresenter_MembersInjector;
import com.telrorio.telrorio.ui.XuqiuListAcitivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerXuqiuListComponent {
  private DaggerXuqiuListComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class XuqiuListComponentImpl implements XuqiuListComponent {
    private final XuqiuListComponentImpl xuqiuListComponentImpl = this;

    private XuqiuListComponentImpl(XuqiuListModule xuqiuListModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.xuqiuListModule = xuqiuListModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * Passes the app component's manager to the module's model factory; a null manager throws
     * NullPointerException here, before any model is built.
     */
    private XuqiuListConstant.Model model() {
      return XuqiuListModule_PModelFactory.pModel(xuqiuListModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    /**
     * The model and view go to the presenter's constructor first, and field injection runs only
     * once the instance exists.
     */
    private XuqiuListPresenter xuqiuListPresenter() {
      return injectXuqiuListPresenter(XuqiuListPresenter_Factory.newInstance(model(), XuqiuListModule_PViewFactory.pView(xuqiuListModule)));
    }

    @Override
    public void inject(XuqiuListAcitivity acitivity) {
      injectXuqiuListAcitivity(acitivity);
    }

    private XuqiuListPresenter injectXuqiuListPresenter(XuqiuListPresenter instance) {
      XuqiuListPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private XuqiuListAcitivity injectXuqiuListAcitivity(XuqiuListAcitivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, xuqiuListPresenter());
      return instance;
    }

    private final BaseAppComponent baseAppComponent;

    private final XuqiuListModule xuqiuListModule;
  }

  public static final class Builder {
    private XuqiuListModule xuqiuListModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder xuqiuListModule(XuqiuListModule xuqiuListModule) {
      this.xuqiuListModule = Preconditions.checkNotNull(xuqiuListModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Both setters must be called before build, or it throws IllegalStateException naming the
     * class that is missing.
     */
    public XuqiuListComponent build() {
      Preconditions.checkBuilderRequirement(xuqiuListModule, XuqiuListModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new DaggerXuqiuListComponent.XuqiuListComponentImpl(xuqiuListModule, baseAppComponent);
    }
  }
}
