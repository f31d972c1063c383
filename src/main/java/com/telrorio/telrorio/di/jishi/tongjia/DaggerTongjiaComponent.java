/*
 * Builds the objects for Tongjia7DayActivity. A Builder collects a TongjiaModule and a
 * BaseAppComponent, and build() checks that both were supplied before returning
 * TongjiaComponentImpl. Each inject call then creates a model around the base component's
 * manager(), passes it with the module's view into a new TongjiaPresenter, and fills the
 * presenter's mShare from sp1(). The result is assigned as the activity's mPresenter. Nothing is
 * cached, so every inject call yields a new model and presenter.
 */
package com.telrorio.telrorio.di.jishi.tongjia;

import com.telrorio.telrorio.mvp.jishi.tongjia.TongjiaConstant;
import com.telrorio.telrorio.mvp.jishi.tongjia.TongjiaPresenter;
import com.telrorio.telrorio.mvp.jishi.tongjia.TongjiaPresenter_Factory;
import com.telrorio.telrorio.mvp.jishi.tongjia.TongjiaPresenter_MembersInjector;
import com.telrorio.telrorio.ui.jishi.Tongjia7DayActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerTongjiaComponent {
  private DaggerTongjiaComponent() {}

  /**
   * Entry point for callers: both tongjiaModule(...) and baseAppComponent(...) must be called
   * before build(), in either order.
   */
  public static Builder builder() {
    return new Builder();
  }

  private static final class TongjiaComponentImpl implements TongjiaComponent {
    private final TongjiaComponentImpl tongjiaComponentImpl = this;

    private final BaseAppComponent baseAppComponent;

    private final TongjiaModule tongjiaModule;

    private TongjiaComponentImpl(TongjiaModule tongjiaModuleParam, BaseAppComponent baseAppComponentParam) {
      this.tongjiaModule = tongjiaModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * Routes through the factory's static pModel, so a null result from the module is rejected
     * there. checkNotNullFromComponent throws if manager() returns null, rather than passing null
     * into the model.
     */
    private TongjiaConstant.Model model() {
      return TongjiaModule_PModelFactory.pModel(tongjiaModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    /**
     * The presenter is constructed first and only afterwards has mShare set. Its constructor
     * therefore runs while mShare is still unset.
     */
    private TongjiaPresenter tongjiaPresenter() {
      return injectTongjiaPresenter(TongjiaPresenter_Factory.newInstance(model(), TongjiaModule_PViewFactory.pView(tongjiaModule)));
    }

    @Override
    public void inject(Tongjia7DayActivity tongjia7DayActivity) {
      injectTongjia7DayActivity(tongjia7DayActivity);
    }

    private TongjiaPresenter injectTongjiaPresenter(TongjiaPresenter instance) {
      TongjiaPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    /**
     * Each call builds a fresh presenter, so injecting the same activity twice replaces its
     * mPresenter with a different instance.
     */
    private Tongjia7DayActivity injectTongjia7DayActivity(Tongjia7DayActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, tongjiaPresenter());
      return instance;
    }
  }

  public static final class Builder {
    private TongjiaModule tongjiaModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder tongjiaModule(TongjiaModule tongjiaModule) {
      this.tongjiaModule = Preconditions.checkNotNull(tongjiaModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Each setter already rejects null. checkBuilderRequirement throws IllegalStateException
     * naming the class whose setter was never called.
     */
    public TongjiaComponent build() {
      Preconditions.checkBuilderRequirement(tongjiaModule, TongjiaModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new TongjiaComponentImpl(tongjiaModule, baseAppComponent);
    }
  }
}
