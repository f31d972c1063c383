/*
 * Wires GeRenFragment. The Builder needs a MeModule and a BaseAppComponent. inject builds a new
 * MePresenter from a model over the app component's manager and the module's view, then sets the
 * presenter's mShare from sp1. The presenter is stored through the base fragment injector, and sp1
 * is also placed into the fragment's mShared field.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.MeConstant;
import com.telrorio.telrorio.mvp.user.MePresenter;
import com.telrorio.telrorio.mvp.user.MePresenter_Factory;
import com.telrorio.telrorio.mvp.user.MePresenter_MembersInjector;
import com.telrorio.telrorio.ui.fragment.GeRenFragment;
import com.telrorio.telrorio.ui.fragment.GeRenFragment_MembersInjector;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerMeComponent {
  private DaggerMeComponent() {
  }

  public static Builder builder() {
    return new DaggerMeComponent.Builder();
  }

  public static final class Builder {
    private MeModule meModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately; never calling this is caught in build().
     */
    public Builder meModule(MeModule meModule) {
      this.meModule = Preconditions.checkNotNull(meModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Throws if either the module or the app component was not supplied.
     */
    public MeComponent build() {
      Preconditions.checkBuilderRequirement(meModule, MeModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new MeComponentImpl(meModule, baseAppComponent);
    }
  }

  private static final class MeComponentImpl implements MeComponent {
    private final BaseAppComponent baseAppComponent;

    private final MeComponentImpl meComponentImpl = this;

    private final MeModule meModule;

    private MeComponentImpl(MeModule meModuleParam, BaseAppComponent baseAppComponentParam) {
      this.meModule = meModuleParam;

      this.baseAppComponent = baseAppComponentParam;
    }

    private MeConstant.Model model() {
      return MeModule_PModelFactory.pModel(meModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private MePresenter mePresenter() {
      // The presenter is complete, with mShare set, before it is returned.
      return injectMePresenter(MePresenter_Factory.newInstance(model(), MeModule_PViewFactory.pView(meModule)));
    }

    @Override
    public void inject(GeRenFragment geRenFragment) {
      injectGeRenFragment(geRenFragment);
    }

    private MePresenter injectMePresenter(MePresenter instance) {
      MePresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private GeRenFragment injectGeRenFragment(GeRenFragment instance) {
      // The fragment goes through BaseFragment_MembersInjector, where the other components here
      // use the activity injector. The presenter is set first, then mShared.
      BaseFragment_MembersInjector.injectMPresenter(instance, mePresenter());
      GeRenFragment_MembersInjector.injectMShared(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }
  }
}
