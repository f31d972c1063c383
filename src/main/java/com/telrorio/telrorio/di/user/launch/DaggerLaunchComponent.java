/*
 * Dagger implementation of LaunchComponent. The Builder collects a LaunchModule and a
 * BaseAppComponent, checks that both were set, and creates LaunchComponentImpl. Injecting a
 * LaunchActivity builds a new presenter from a fresh model and the module's view. It then gives
 * both the presenter and the activity the sp1 object from the base component and stores the
 * presenter in the activity.
 */
package com.telrorio.telrorio.di.user.launch;

import com.telrorio.telrorio.mvp.user.LaunchConstant;
import com.telrorio.telrorio.mvp.user.LaunchPresenter;
import com.telrorio.telrorio.mvp.user.LaunchPresenter_Factory;
import com.telrorio.telrorio.mvp.user.LaunchPresenter_MembersInjector;
import com.telrorio.telrorio.ui.LaunchActivity;
import com.telrorio.telrorio.ui.LaunchActivity_MembersInjector;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerLaunchComponent {
  private DaggerLaunchComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class LaunchComponentImpl implements LaunchComponent {
    private final LaunchComponentImpl launchComponentImpl = this;

    private final LaunchModule launchModule;

    private final BaseAppComponent baseAppComponent;

    private LaunchComponentImpl(LaunchModule launchModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.launchModule = launchModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    private LaunchConstant.Model model() {
      // The manager comes from the base component and is null-checked before a new model wraps it.
      return LaunchModule_PModelFactory.pModel(launchModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private LaunchPresenter launchPresenter() {
      // Constructor injection runs first; the presenter's mShare field is set afterwards by
      // injectLaunchPresenter.
      return injectLaunchPresenter(LaunchPresenter_Factory.newInstance(model(), LaunchModule_PViewFactory.pView(launchModule)));
    }

    @Override
    public void inject(LaunchActivity activity) {
      injectLaunchActivity(activity);
    }

    private LaunchPresenter injectLaunchPresenter(LaunchPresenter instance) {
      LaunchPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      // Each inject call creates a new presenter, because nothing here caches it even though the
      // component is activity-scoped.
      BaseActivity_MembersInjector.injectMPresenter(instance, launchPresenter());
      // sp1 is requested from the base component again here, separately from the presenter's
      // request.
      LaunchActivity_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }
  }

  public static final class Builder {
    private LaunchModule launchModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder launchModule(LaunchModule launchModuleParam) {
      this.launchModule = Preconditions.checkNotNull(launchModuleParam);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponentParam) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponentParam);
      return this;
    }

    public LaunchComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was never called;
      // the setters themselves reject null arguments.
      Preconditions.checkBuilderRequirement(launchModule, LaunchModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new LaunchComponentImpl(launchModule, baseAppComponent);
    }
  }
}
