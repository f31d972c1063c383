/*
 * Connects the home fragments to a presenter with Dagger. The Builder collects a HomeModule and a
 * BaseAppComponent, and build() checks that both were supplied. On each inject call, the app
 * component's manager() feeds the module to produce a model. That model and the module's view go
 * into a new HomePresenter, and sp1() fills the mShare fields of both the presenter and the
 * fragment. Nothing is cached, so each injected fragment gets its own presenter and model.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.mvp.home.HomeConstant;
import com.telrorio.telrorio.mvp.home.HomePresenter;
import com.telrorio.telrorio.mvp.home.HomePresenter_Factory;
import com.telrorio.telrorio.mvp.home.HomePresenter_MembersInjector;
import com.telrorio.telrorio.ui.fragment.HomeFragment;
import com.telrorio.telrorio.ui.fragment.HomeFragment_MembersInjector;
import com.telrorio.telrorio.ui.fragment.HomeV2Fragment;
import com.telrorio.telrorio.ui.fragment.HomeV2Fragment_MembersInjector;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHomeComponent {
  private DaggerHomeComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class HomeComponentImpl implements HomeComponent {
    private final HomeComponentImpl homeComponentImpl = this;

    private final HomeModule homeModule;

    private final BaseAppComponent baseAppComponent;

    /**
     * Only stores its two sources; no model or presenter exists until an inject method runs.
     */
    private HomeComponentImpl(HomeModule homeModuleParam, BaseAppComponent baseAppComponentParam) {
      this.homeModule = homeModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * A null manager() throws NullPointerException here, before the module ever builds a model
     * from it.
     */
    private HomeConstant.Model model() {
      return HomeModule_PModelFactory.pModel(homeModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    /**
     * Builds a new model and a new presenter on every call, then sets the presenter's fields
     * before returning it.
     */
    private HomePresenter homePresenter() {
      return injectHomePresenter(HomePresenter_Factory.newInstance(model(), HomeModule_PViewFactory.pView(homeModule)));
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    @Override
    public void inject(HomeV2Fragment fragment) {
      injectHomeV2Fragment(fragment);
    }

    private HomePresenter injectHomePresenter(HomePresenter instance) {
      HomePresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    /**
     * Sets the presenter through the shared base-fragment injector, then the fragment's own
     * mShare; a null sp1() throws before mShare is assigned.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, homePresenter());
      HomeFragment_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private HomeV2Fragment injectHomeV2Fragment(HomeV2Fragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, homePresenter());
      HomeV2Fragment_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }
  }

  public static final class Builder {
    private HomeModule homeModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModuleParam) {
      this.homeModule = Preconditions.checkNotNull(homeModuleParam);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponentParam) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponentParam);
      return this;
    }

    /**
     * Both builder setters must have been called; a missing one throws IllegalStateException
     * naming the absent class, instead of failing later during injection.
     */
    public HomeComponent build() {
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new HomeComponentImpl(homeModule, baseAppComponent);
    }
  }
}
