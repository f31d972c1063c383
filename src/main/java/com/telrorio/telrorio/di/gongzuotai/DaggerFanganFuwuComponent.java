/*
 * Builds a FanganFuwuComponent. The Builder takes a FanganFuwuModule and a BaseAppComponent, and
 * build refuses to proceed unless both are present. On each inject call, the implementation makes
 * a FanganFuwuModel from the app component's RepositoryManager. It wraps the model with the
 * module's view in a new FanganFuwuPresenter and sets that presenter on the
 * FanganFuwuDetailAcitivity through BaseActivity_MembersInjector. No instance is kept between
 * calls.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.mvp.gongzuotai.FanganFuwuConstant;
import com.telrorio.telrorio.mvp.gongzuotai.FanganFuwuPresenter;
import com.telrorio.telrorio.ui.gongzuotai.FanganFuwuDetailAcitivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerFanganFuwuComponent {
  private DaggerFanganFuwuComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FanganFuwuModule fanganFuwuModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    public Builder fanganFuwuModule(FanganFuwuModule fanganFuwuModule) {
      // Null is rejected here at once, so build's check only fires when this setter was skipped.
      this.fanganFuwuModule = Preconditions.checkNotNull(fanganFuwuModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Checks the module first, then the app component. The first one missing throws
     * IllegalStateException naming its type.
     */
    public FanganFuwuComponent build() {
      if (fanganFuwuModule == null) {
        throw new IllegalStateException(FanganFuwuModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new FanganFuwuComponentImpl(fanganFuwuModule, baseAppComponent);
    }
  }

  private static final class FanganFuwuComponentImpl implements FanganFuwuComponent {
    private final FanganFuwuModule fanganFuwuModule;

    private final BaseAppComponent baseAppComponent;

    private final FanganFuwuComponentImpl fanganFuwuComponentImpl = this;

    private FanganFuwuComponentImpl(
        FanganFuwuModule fanganFuwuModuleParam, BaseAppComponent baseAppComponentParam) {
      this.fanganFuwuModule = fanganFuwuModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * Fetches the manager from the app component on every call. A null manager fails the non-null
     * check before the module builds a model.
     */
    private FanganFuwuConstant.Model model() {
      return FanganFuwuModule_PModelFactory.pModel(
          fanganFuwuModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private FanganFuwuPresenter fanganFuwuPresenter() {
      return new FanganFuwuPresenter(
          model(), FanganFuwuModule_PViewFactory.pView(fanganFuwuModule));
    }

    @Override
    public void inject(FanganFuwuDetailAcitivity acitivity) {
      injectFanganFuwuDetailAcitivity(acitivity);
    }

    /**
     * Sets only the presenter. Each call builds a new presenter with its own model, so repeated
     * injection replaces the earlier one.
     */
    private FanganFuwuDetailAcitivity injectFanganFuwuDetailAcitivity(
        FanganFuwuDetailAcitivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, fanganFuwuPresenter());
      return instance;
    }
  }
}
