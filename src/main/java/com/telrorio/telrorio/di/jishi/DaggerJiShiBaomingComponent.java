/*
 * Builds the objects BaomingActivity needs. A Builder collects a JiShiBaomingModule and a
 * BaseAppComponent, and build() wraps both in a private implementation. Each inject call asks the
 * module for a model built from manager() and combines it with the module's view in a new
 * JishiBaomingPresenter. It sets the presenter's mShare from sp1() and stores the presenter in the
 * activity. The component holds no presenter between calls, so each injection creates a new one.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.JishiBaomingConstant;
import com.telrorio.telrorio.mvp.jishi.JishiBaomingPresenter;
import com.telrorio.telrorio.mvp.jishi.JishiBaomingPresenter_Factory;
import com.telrorio.telrorio.mvp.jishi.JishiBaomingPresenter_MembersInjector;
import com.telrorio.telrorio.ui.BaomingActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerJiShiBaomingComponent {
  private DaggerJiShiBaomingComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private JiShiBaomingModule jiShiBaomingModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    /**
     * A null module fails here with a NullPointerException instead of later inside build().
     */
    public Builder jiShiBaomingModule(JiShiBaomingModule jiShiBaomingModule) {
      this.jiShiBaomingModule = Preconditions.checkNotNull(jiShiBaomingModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Reports an IllegalStateException for whichever required value was not set; otherwise both
     * are kept for every injection.
     */
    public JiShiBaomingComponent build() {
      Preconditions.checkBuilderRequirement(jiShiBaomingModule, JiShiBaomingModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new JiShiBaomingComponentImpl(jiShiBaomingModule, baseAppComponent);
    }
  }

  private static final class JiShiBaomingComponentImpl implements JiShiBaomingComponent {
    private final JiShiBaomingModule jiShiBaomingModule;

    private final BaseAppComponent baseAppComponent;

    private final JiShiBaomingComponentImpl jiShiBaomingComponentImpl = this;

    private JiShiBaomingComponentImpl(JiShiBaomingModule jiShiBaomingModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.jiShiBaomingModule = jiShiBaomingModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * Throws if manager() on the base component returns null; otherwise the module is asked for a
     * new model.
     */
    private JishiBaomingConstant.Model getModel() {
      return JiShiBaomingModule_PModelFactory.pModel(jiShiBaomingModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    /**
     * The model is created before the view is read, and mShare is set before the presenter is
     * returned to any caller.
     */
    private JishiBaomingPresenter getJishiBaomingPresenter() {
      return injectJishiBaomingPresenter(JishiBaomingPresenter_Factory.newInstance(getModel(), JiShiBaomingModule_PViewFactory.pView(jiShiBaomingModule)));
    }

    @Override
    public void inject(BaomingActivity baomingActivity) {
      injectBaomingActivity(baomingActivity);
    }

    private JishiBaomingPresenter injectJishiBaomingPresenter(JishiBaomingPresenter instance) {
      JishiBaomingPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    /**
     * Only the presenter field is filled, through the base-activity injector; nothing else on
     * BaomingActivity is set here.
     */
    private BaomingActivity injectBaomingActivity(BaomingActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getJishiBaomingPresenter());
      return instance;
    }
  }
}
