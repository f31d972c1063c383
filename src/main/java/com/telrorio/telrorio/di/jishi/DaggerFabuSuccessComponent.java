/*
 * Builds the objects FabuSuccessActivity needs. A Builder collects a FabuSuccessModule and a
 * BaseAppComponent, and build() wraps both in a private implementation. Each inject call asks the
 * module for a model built from manager() and pairs it with the module's view in a new
 * FabuSuccessPresenter. It fills the presenter's mShared from sp1() and stores the presenter in
 * the activity. Nothing is cached, so injecting twice gives two separate presenters.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.FabuSuccessConstant;
import com.telrorio.telrorio.mvp.jishi.FabuSuccessPresenter;
import com.telrorio.telrorio.mvp.jishi.FabuSuccessPresenter_Factory;
import com.telrorio.telrorio.mvp.jishi.FabuSuccessPresenter_MembersInjector;
import com.telrorio.telrorio.ui.jishi.FabuSuccessActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerFabuSuccessComponent {
  private DaggerFabuSuccessComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FabuSuccessModule fabuSuccessModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    /**
     * Null is refused immediately with a NullPointerException, so build() only needs to detect a
     * skipped call.
     */
    public Builder fabuSuccessModule(FabuSuccessModule fabuSuccessModule) {
      this.fabuSuccessModule = Preconditions.checkNotNull(fabuSuccessModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Throws an IllegalStateException if either the module or the base component was never
     * supplied.
     */
    public FabuSuccessComponent build() {
      Preconditions.checkBuilderRequirement(fabuSuccessModule, FabuSuccessModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new FabuSuccessComponentImpl(fabuSuccessModule, baseAppComponent);
    }
  }

  private static final class FabuSuccessComponentImpl implements FabuSuccessComponent {
    private final FabuSuccessModule fabuSuccessModule;

    private final BaseAppComponent baseAppComponent;

    private final FabuSuccessComponentImpl fabuSuccessComponentImpl = this;

    private FabuSuccessComponentImpl(FabuSuccessModule fabuSuccessModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.fabuSuccessModule = fabuSuccessModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * checkNotNullFromComponent throws if manager() returns null; a new model is requested from
     * the module on every call.
     */
    private FabuSuccessConstant.Model getModel() {
      return FabuSuccessModule_PModelFactory.pModel(fabuSuccessModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    /**
     * The presenter is fully prepared, with model, view and mShared, before the activity receives
     * it.
     */
    private FabuSuccessPresenter getFabuSuccessPresenter() {
      return injectFabuSuccessPresenter(FabuSuccessPresenter_Factory.newInstance(getModel(), FabuSuccessModule_PViewFactory.pView(fabuSuccessModule)));
    }

    @Override
    public void inject(FabuSuccessActivity fabuSuccessActivity) {
      injectFabuSuccessActivity(fabuSuccessActivity);
    }

    private FabuSuccessPresenter injectFabuSuccessPresenter(FabuSuccessPresenter instance) {
      // This presenter's field is named mShared, unlike the mShare used by the other presenters
      // wired from the same sp1() source.
      FabuSuccessPresenter_MembersInjector.injectMShared(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    /**
     * Only the presenter is set on the activity, through the base-activity injector; the activity
     * gets no sp1() value of its own.
     */
    private FabuSuccessActivity injectFabuSuccessActivity(FabuSuccessActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getFabuSuccessPresenter());
      return instance;
    }
  }
}
