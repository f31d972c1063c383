/*
 * Builds the object graph that gives each of four activities its presenter. A caller gets a
 * Builder from builder(), supplies a RenzhengModule and a BaseAppComponent, then calls build().
 * Each inject method on the resulting component runs the same chain. It makes a model from the
 * base component's repository manager, then a presenter from that model and the module's view. It
 * sets the presenter's mShare field from the base component and stores the presenter in the
 * activity. Nothing is cached, so every injection builds its own model and presenter.
 */
package com.telrorio.telrorio.di.user.renzheng;

import com.telrorio.telrorio.mvp.user.renzheng.RenzhengConstant;
import com.telrorio.telrorio.mvp.user.renzheng.RenzhengPresenter;
import com.telrorio.telrorio.mvp.user.renzheng.RenzhengPresenter_Factory;
import com.telrorio.telrorio.mvp.user.renzheng.RenzhengPresenter_MembersInjector;
import com.telrorio.telrorio.ui.user.renzheng.QiyeRenzhengActivity;
import com.telrorio.telrorio.ui.user.renzheng.ShimingRenzhengActivity;
import com.telrorio.telrorio.ui.user.renzheng.ZizhiListAcitivity;
import com.telrorio.telrorio.ui.user.renzheng.ZizhiRenzhengActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ProtoTypeFieldName",
    "PrivateConstructorForUtilityClass",
    "PublicBridge"
})
public final class DaggerRenzhengComponent {
  private DaggerRenzhengComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Keeps the two inputs that Builder.build() verified. Both stay fixed for the component's
  // lifetime, and every provision method below reads from them on demand.
  private static final class RenzhengComponentImpl implements RenzhengComponent {
    private final RenzhengModule renzhengModule;

    private final BaseAppComponent baseAppComponent;

    private final RenzhengComponentImpl renzhengComponentImpl = this;

    private RenzhengComponentImpl(RenzhengModule renzhengModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.renzhengModule = renzhengModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * Queries the base component for the repository manager on each call. A null manager raises
     * NullPointerException here, before the model is built.
     */
    private RenzhengConstant.Model model() {
      return RenzhengModule_PModelFactory.pModel(renzhengModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    /**
     * The presenter is constructed with model and view first, and only then receives field
     * injection, so its constructor cannot rely on mShare being set. Injecting two activities
     * yields two distinct presenters, each with its own model.
     */
    private RenzhengPresenter renzhengPresenter() {
      return injectRenzhengPresenter(RenzhengPresenter_Factory.newInstance(model(), RenzhengModule_PViewFactory.pView(renzhengModule)));
    }

    @Override
    public void inject(ShimingRenzhengActivity activity) {
      injectShimingRenzhengActivity(activity);
    }

    @Override
    public void inject(QiyeRenzhengActivity activity) {
      injectQiyeRenzhengActivity(activity);
    }

    @Override
    public void inject(ZizhiRenzhengActivity activity) {
      injectZizhiRenzhengActivity(activity);
    }

    @Override
    public void inject(ZizhiListAcitivity acitivity) {
      injectZizhiListAcitivity(acitivity);
    }

    /**
     * mShare is taken from sp1() of the base component. A null result aborts injection with
     * NullPointerException.
     */
    private RenzhengPresenter injectRenzhengPresenter(RenzhengPresenter instance) {
      RenzhengPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    /**
     * Each of the four activity injectors assigns one freshly built presenter to the presenter
     * field handled by BaseActivity_MembersInjector.
     */
    private ShimingRenzhengActivity injectShimingRenzhengActivity(ShimingRenzhengActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, renzhengPresenter());
      return instance;
    }

    private QiyeRenzhengActivity injectQiyeRenzhengActivity(QiyeRenzhengActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, renzhengPresenter());
      return instance;
    }

    private ZizhiRenzhengActivity injectZizhiRenzhengActivity(ZizhiRenzhengActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, renzhengPresenter());
      return instance;
    }

    private ZizhiListAcitivity injectZizhiListAcitivity(ZizhiListAcitivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, renzhengPresenter());
      return instance;
    }
  }

  // Collects the module and the base component. Each setter rejects null at once, and calling a
  // setter again replaces the earlier value.
  public static final class Builder {
    private RenzhengModule renzhengModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder renzhengModule(RenzhengModule renzhengModule) {
      this.renzhengModule = Preconditions.checkNotNull(renzhengModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either input was never set. The
     * module is checked first, so when both are missing the module is the one reported.
     */
    public RenzhengComponent build() {
      Preconditions.checkBuilderRequirement(renzhengModule, RenzhengModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new RenzhengComponentImpl(renzhengModule, baseAppComponent);
    }
  }
}
