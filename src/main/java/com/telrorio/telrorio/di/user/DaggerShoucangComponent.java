/*
 * Connects ShoucangActivity to its presenter. Builder collects a ShoucangModule and a
 * BaseAppComponent, and build() checks both before handing them to ShoucangComponentImpl. inject()
 * then makes a model, a view and a ShoucangPresenter and stores that presenter in the activity.
 * Nothing is cached, so each inject call yields a fresh model and presenter.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.ShoucangConstant;
import com.telrorio.telrorio.mvp.user.ShoucangPresenter;
import com.telrorio.telrorio.mvp.user.ShoucangPresenter_Factory;
import com.telrorio.telrorio.mvp.user.ShoucangPresenter_MembersInjector;
import com.telrorio.telrorio.ui.user.ShoucangActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerShoucangComponent {
  private DaggerShoucangComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class ShoucangComponentImpl implements ShoucangComponent {
    private final ShoucangComponentImpl shoucangComponentImpl = this;

    private final ShoucangModule shoucangModule;

    private final BaseAppComponent baseAppComponent;

    private ShoucangComponentImpl(ShoucangModule shoucangModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.shoucangModule = shoucangModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * Combines the module with BaseAppComponent.manager(). If manager() returns null, the call
     * fails here with a NullPointerException instead of passing null into the model factory.
     */
    private ShoucangConstant.Model model() {
      return ShoucangModule_PModelFactory.pModel(shoucangModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private ShoucangPresenter shoucangPresenter() {
      // The model is built before the view. mShare is set only after newInstance returns, so the
      // presenter's constructor cannot rely on it.
      return injectShoucangPresenter(ShoucangPresenter_Factory.newInstance(model(), ShoucangModule_PViewFactory.pView(shoucangModule)));
    }

    @Override
    public void inject(ShoucangActivity activity) {
      injectShoucangActivity(activity);
    }

    private ShoucangPresenter injectShoucangPresenter(ShoucangPresenter instance) {
      ShoucangPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private ShoucangActivity injectShoucangActivity(ShoucangActivity instance) {
      // Every injection calls shoucangPresenter() anew, so two injected activities never share a
      // presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, shoucangPresenter());
      return instance;
    }
  }

  public static final class Builder {
    private ShoucangModule shoucangModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder shoucangModule(ShoucangModule shoucangModule) {
      // A null module is rejected immediately with a NullPointerException. Calling this again
      // replaces the earlier value.
      this.shoucangModule = Preconditions.checkNotNull(shoucangModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public ShoucangComponent build() {
      // If either setter was skipped, build() throws IllegalStateException naming the missing
      // class. Repeated build() calls return separate components over the same module and base
      // component.
      Preconditions.checkBuilderRequirement(shoucangModule, ShoucangModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new ShoucangComponentImpl(shoucangModule, baseAppComponent);
    }
  }
}
