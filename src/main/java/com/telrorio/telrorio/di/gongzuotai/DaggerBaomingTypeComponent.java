/*
 * Builds a BaomingTypeComponent. The Builder collects a BaomingTypeModule and a BaseAppComponent,
 * and build returns an implementation that wires them together. On each inject call, the
 * implementation creates a BaomingTypeModel from the app component's RepositoryManager. It then
 * pairs the model with the module's view in a new BaomingTypePresenter and sets that presenter on
 * the fragment through BaseFragment_MembersInjector. Nothing is cached, so every inject produces a
 * new presenter and a new model.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.mvp.gongzuotai.BaomingTypeConstant;
import com.telrorio.telrorio.mvp.gongzuotai.BaomingTypePresenter;
import com.telrorio.telrorio.ui.fragment.BaomingTypeFragment;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerBaomingTypeComponent {
  private DaggerBaomingTypeComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BaomingTypeModule baomingTypeModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    public Builder baomingTypeModule(BaomingTypeModule baomingTypeModule) {
      // Rejects null at once, so the null check in build only catches a setter that was never
      // called.
      this.baomingTypeModule = Preconditions.checkNotNull(baomingTypeModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Both setters must be called before this. A missing one throws IllegalStateException with the
     * canonical name of the absent type.
     */
    public BaomingTypeComponent build() {
      if (baomingTypeModule == null) {
        throw new IllegalStateException(BaomingTypeModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new BaomingTypeComponentImpl(baomingTypeModule, baseAppComponent);
    }
  }

  private static final class BaomingTypeComponentImpl implements BaomingTypeComponent {
    private final BaomingTypeModule baomingTypeModule;

    private final BaseAppComponent baseAppComponent;

    private final BaomingTypeComponentImpl baomingTypeComponentImpl = this;

    private BaomingTypeComponentImpl(
        BaomingTypeModule baomingTypeModuleParam, BaseAppComponent baseAppComponentParam) {
      this.baomingTypeModule = baomingTypeModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * Asks the app component for its RepositoryManager on every call. A null manager throws before
     * the module is used.
     */
    private BaomingTypeConstant.Model model() {
      return BaomingTypeModule_PModelFactory.pModel(
          baomingTypeModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private BaomingTypePresenter baomingTypePresenter() {
      return new BaomingTypePresenter(
          model(), BaomingTypeModule_PViewFactory.pView(baomingTypeModule));
    }

    @Override
    public void inject(BaomingTypeFragment fragment) {
      injectBaomingTypeFragment(fragment);
    }

    /**
     * Only the presenter member is set. Injecting the same fragment again replaces it with a new
     * presenter.
     */
    private BaomingTypeFragment injectBaomingTypeFragment(BaomingTypeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, baomingTypePresenter());
      return instance;
    }
  }
}
