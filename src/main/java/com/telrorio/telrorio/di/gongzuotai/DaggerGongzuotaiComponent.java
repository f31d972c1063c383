/*
 * Builds a GongzuotaiComponent that can inject three targets: GongZuoTaiFragment,
 * GongZuoTaiAcitivity and GongZuoTaiNewAcitivity. The Builder needs a GongzuotaiModule and a
 * BaseAppComponent. Each inject builds a new GongzuotaiPresenter from a new GongzuotaiModel and
 * the module's view, and sets it through the fragment or activity base injector. It then passes
 * the app component's sp1 value to the target's own injectMShared. All three targets therefore
 * share the module's single view object, but each one gets its own presenter.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.mvp.gongzuotai.GongzuotaiConstant;
import com.telrorio.telrorio.mvp.gongzuotai.GongzuotaiPresenter;
import com.telrorio.telrorio.ui.fragment.GongZuoTaiAcitivity;
import com.telrorio.telrorio.ui.fragment.GongZuoTaiAcitivity_MembersInjector;
import com.telrorio.telrorio.ui.fragment.GongZuoTaiFragment;
import com.telrorio.telrorio.ui.fragment.GongZuoTaiFragment_MembersInjector;
import com.telrorio.telrorio.ui.fragment.GongZuoTaiNewAcitivity;
import com.telrorio.telrorio.ui.fragment.GongZuoTaiNewAcitivity_MembersInjector;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerGongzuotaiComponent {
  private DaggerGongzuotaiComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private GongzuotaiModule gongzuotaiModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    public Builder gongzuotaiModule(GongzuotaiModule gongzuotaiModule) {
      // Null is rejected immediately, so build only has to detect a setter that was never called.
      this.gongzuotaiModule = Preconditions.checkNotNull(gongzuotaiModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException when either dependency is missing, checking the module
     * before the app component.
     */
    public GongzuotaiComponent build() {
      if (gongzuotaiModule == null) {
        throw new IllegalStateException(GongzuotaiModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new GongzuotaiComponentImpl(gongzuotaiModule, baseAppComponent);
    }
  }

  private static final class GongzuotaiComponentImpl implements GongzuotaiComponent {
    private final GongzuotaiModule gongzuotaiModule;

    private final BaseAppComponent baseAppComponent;

    private final GongzuotaiComponentImpl gongzuotaiComponentImpl = this;

    private GongzuotaiComponentImpl(
        GongzuotaiModule gongzuotaiModuleParam, BaseAppComponent baseAppComponentParam) {
      this.gongzuotaiModule = gongzuotaiModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * Reads the manager from the app component on every call, so each presenter is backed by a
     * model created just for it.
     */
    private GongzuotaiConstant.Model model() {
      return GongzuotaiModule_PModelFactory.pModel(
          gongzuotaiModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    /**
     * The same view instance from the module goes into every presenter this component creates.
     */
    private GongzuotaiPresenter gongzuotaiPresenter() {
      return new GongzuotaiPresenter(model(), GongzuotaiModule_PViewFactory.pView(gongzuotaiModule));
    }

    @Override
    public void inject(GongZuoTaiFragment fragment) {
      injectGongZuoTaiFragment(fragment);
    }

    @Override
    public void inject(GongZuoTaiAcitivity acitivity) {
      injectGongZuoTaiAcitivity(acitivity);
    }

    @Override
    public void inject(GongZuoTaiNewAcitivity acitivity) {
      injectGongZuoTaiNewAcitivity(acitivity);
    }

    /**
     * Sets the presenter first, then the mShared member. A null from sp1 throws after the
     * presenter has already been set.
     */
    private GongZuoTaiFragment injectGongZuoTaiFragment(GongZuoTaiFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, gongzuotaiPresenter());
      // sp1 is read from the app component on each injection, not stored in this component.
      GongZuoTaiFragment_MembersInjector.injectMShared(
          instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    /**
     * Same order as for the fragment, but the presenter goes through BaseActivity_MembersInjector
     * because the target is an activity.
     */
    private GongZuoTaiAcitivity injectGongZuoTaiAcitivity(GongZuoTaiAcitivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, gongzuotaiPresenter());
      GongZuoTaiAcitivity_MembersInjector.injectMShared(
          instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    /**
     * Repeats the activity path for GongZuoTaiNewAcitivity, which gets its own presenter and the
     * sp1 value.
     */
    private GongZuoTaiNewAcitivity injectGongZuoTaiNewAcitivity(GongZuoTaiNewAcitivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, gongzuotaiPresenter());
      GongZuoTaiNewAcitivity_MembersInjector.injectMShared(
          instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }
  }
}
