/*
 * Builds SeviceComponent objects that give eight service activities their presenter. The Builder
 * collects a SeviceModule and a BaseAppComponent, and build() refuses to continue unless both were
 * supplied. Each inject call runs a private helper that asks sevicePresenter() for a new
 * SevicePresenter. That presenter pairs a model, made by the module from the RepositoryManager of
 * the base component, with the view stored in the module. Nothing is cached, so every injection
 * constructs its own presenter and model, while all of them share the single view held by the
 * module.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.SeviceConstant;
import com.telrorio.telrorio.mvp.user.fuwu.SevicePresenter;
import com.telrorio.telrorio.ui.service.guangao.ZhaomuHezuoHuobanActivity;
import com.telrorio.telrorio.ui.user.fuwu.BaoxianfuwuActivity;
import com.telrorio.telrorio.ui.user.fuwu.ChengduihuipiaoActivity;
import com.telrorio.telrorio.ui.user.fuwu.DianliketangActivity;
import com.telrorio.telrorio.ui.user.fuwu.FalvfuwuActivity;
import com.telrorio.telrorio.ui.user.fuwu.JinrongfuwuActivity;
import com.telrorio.telrorio.ui.user.fuwu.LvyuebaohanActivity;
import com.telrorio.telrorio.ui.user.fuwu.ZizhiShengtaiActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

/**
 * Only builder() gives access to a component; the private constructor keeps this holder class from
 * being instantiated.
 */
public final class DaggerSeviceComponent {
  private DaggerSeviceComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class SeviceComponentImpl implements SeviceComponent {
    private final SeviceComponentImpl seviceComponentImpl = this;

    /**
     * Supplies both the view and the model factory method; it is fixed for the component's
     * lifetime.
     */
    private final SeviceModule seviceModule;

    /**
     * The only source of the RepositoryManager that models need.
     */
    private final BaseAppComponent baseAppComponent;

    private SeviceComponentImpl(SeviceModule seviceModule, BaseAppComponent baseAppComponent) {

      this.seviceModule = seviceModule;
      this.baseAppComponent = baseAppComponent;
    }

    private SeviceConstant.Model model() {
      // Fetches the manager on every call and throws NullPointerException if the base component
      // returns null, so a misconfigured app component fails at injection time rather than later
      // inside the model.
      return SeviceModule_PModelFactory.pModel(seviceModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private SevicePresenter sevicePresenter() {
      // The model is built first, then the view is taken from the module, matching the presenter
      // constructor's (model, view) order; a new presenter and model are made on each call.
      return new SevicePresenter(model(), SeviceModule_PViewFactory.pView(seviceModule));
    }

    @Override
    public void inject(ZizhiShengtaiActivity activity) {
      // Each public inject overload forwards to a private helper that returns the same instance,
      // so all eight activities follow one path.
      injectZizhiShengtaiActivity(activity);
    }

    @Override
    public void inject(ChengduihuipiaoActivity activity) {
      injectChengduihuipiaoActivity(activity);
    }

    @Override
    public void inject(LvyuebaohanActivity activity) {
      injectLvyuebaohanActivity(activity);
    }

    @Override
    public void inject(BaoxianfuwuActivity activity) {
      injectBaoxianfuwuActivity(activity);
    }

    @Override
    public void inject(ZhaomuHezuoHuobanActivity activity) {
      injectZhaomuHezuoHuobanActivity(activity);
    }

    @Override
    public void inject(JinrongfuwuActivity activity) {
      injectJinrongfuwuActivity(activity);
    }

    @Override
    public void inject(FalvfuwuActivity activity) {
      injectFalvfuwuActivity(activity);
    }

    @Override
    public void inject(DianliketangActivity activity) {
      injectDianliketangActivity(activity);
    }

    private ZizhiShengtaiActivity injectZizhiShengtaiActivity(ZizhiShengtaiActivity instance) {
      // Stores a fresh presenter in the activity's mPresenter field through the base activity's
      // injector; two activities injected by one component get separate presenters bound to the
      // same module view.
      BaseActivity_MembersInjector.injectMPresenter(instance, sevicePresenter());
      return instance;
    }

    private ChengduihuipiaoActivity injectChengduihuipiaoActivity(ChengduihuipiaoActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, sevicePresenter());
      return instance;
    }

    private LvyuebaohanActivity injectLvyuebaohanActivity(LvyuebaohanActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, sevicePresenter());
      return instance;
    }

    private BaoxianfuwuActivity injectBaoxianfuwuActivity(BaoxianfuwuActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, sevicePresenter());
      return instance;
    }

    private ZhaomuHezuoHuobanActivity injectZhaomuHezuoHuobanActivity(
        ZhaomuHezuoHuobanActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, sevicePresenter());
      return instance;
    }

    private JinrongfuwuActivity injectJinrongfuwuActivity(JinrongfuwuActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, sevicePresenter());
      return instance;
    }

    private FalvfuwuActivity injectFalvfuwuActivity(FalvfuwuActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, sevicePresenter());
      return instance;
    }

    private DianliketangActivity injectDianliketangActivity(DianliketangActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, sevicePresenter());
      return instance;
    }
  }

  public static final class Builder {
    /**
     * Stays null until its setter is called; build() checks it.
     */
    private SeviceModule seviceModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder seviceModule(SeviceModule seviceModule) {
      // Rejects null at once with NullPointerException, so a null module never reaches build().
      this.seviceModule = Preconditions.checkNotNull(seviceModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public SeviceComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was never called;
      // both checks run before the component is created.
      Preconditions.checkBuilderRequirement(seviceModule, SeviceModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new SeviceComponentImpl(seviceModule, baseAppComponent);
    }
  }
}
