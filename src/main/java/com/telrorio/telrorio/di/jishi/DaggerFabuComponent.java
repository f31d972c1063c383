/*
 * Builds the objects that FabuActivity and FabuV2Activity need. A Builder collects a FabuModule
 * and a BaseAppComponent, and build() wraps both in a private implementation. Each inject call
 * asks the module for a model built from manager() and wraps it with the module's view in a new
 * FabuPresenter. It sets the presenter's mShare from sp1() and then stores the presenter in the
 * activity. The component keeps no presenter between calls.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.FabuConstant;
import com.telrorio.telrorio.mvp.jishi.FabuPresenter;
import com.telrorio.telrorio.mvp.jishi.FabuPresenter_Factory;
import com.telrorio.telrorio.mvp.jishi.FabuPresenter_MembersInjector;
import com.telrorio.telrorio.ui.jishi.FabuActivity;
import com.telrorio.telrorio.ui.jishi.FabuV2Activity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerFabuComponent {
  private DaggerFabuComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FabuModule fabuModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    /**
     * Null is rejected here with a NullPointerException, so build() only has to catch a setter
     * that was never called.
     */
    public Builder fabuModule(FabuModule fabuModule) {
      this.fabuModule = Preconditions.checkNotNull(fabuModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Fails with an IllegalStateException if either setter was skipped; both values are then
     * shared by every later injection.
     */
    public FabuComponent build() {
      Preconditions.checkBuilderRequirement(fabuModule, FabuModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new FabuComponentImpl(fabuModule, baseAppComponent);
    }
  }

  private static final class FabuComponentImpl implements FabuComponent {
    private final FabuModule fabuModule;

    private final BaseAppComponent baseAppComponent;

    private final FabuComponentImpl fabuComponentImpl = this;

    private FabuComponentImpl(FabuModule fabuModuleParam, BaseAppComponent baseAppComponentParam) {
      this.fabuModule = fabuModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * Throws if the base component's manager() returns null, before the module is asked for a
     * model.
     */
    private FabuConstant.Model getModel() {
      return FabuModule_PModelFactory.pModel(fabuModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    /**
     * The model is made first, then the module's view. mShare is filled before the presenter
     * reaches an activity. Presenters for both activity types point at the same module view.
     */
    private FabuPresenter getFabuPresenter() {
      return injectFabuPresenter(FabuPresenter_Factory.newInstance(getModel(), FabuModule_PViewFactory.pView(fabuModule)));
    }

    @Override
    public void inject(FabuActivity fabuActivity) {
      injectFabuActivity(fabuActivity);
    }

    @Override
    public void inject(FabuV2Activity fabuActivityNew) {
      injectFabuV2Activity(fabuActivityNew);
    }

    private FabuPresenter injectFabuPresenter(FabuPresenter instance) {
      FabuPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    /**
     * FabuActivity and FabuV2Activity are injected identically: only the presenter field is set,
     * through the shared base-activity injector.
     */
    private FabuActivity injectFabuActivity(FabuActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getFabuPresenter());
      return instance;
    }

    private FabuV2Activity injectFabuV2Activity(FabuV2Activity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getFabuPresenter());
      return instance;
    }
  }
}
