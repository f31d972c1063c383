/*
 * Builds the objects the JiCai screens need. A Builder collects a JiCaiModule and a
 * BaseAppComponent, and build() wraps both in a private implementation. Each inject call then
 * creates a new JiCaiModel from the base component's manager() and a new JiCaiPresenter around
 * that model and the module's view. It fills the presenter's mShare from sp1() and stores the
 * presenter in the target screen. The component keeps no cache, so repeated inject calls, even on
 * one component, each yield a fresh presenter and model.
 */
package com.telrorio.telrorio.di.jicai;

import com.telrorio.telrorio.mvp.jicai.JiCaiConstant;
import com.telrorio.telrorio.mvp.jicai.JiCaiPresenter;
import com.telrorio.telrorio.mvp.jicai.JiCaiPresenter_Factory;
import com.telrorio.telrorio.mvp.jicai.JiCaiPresenter_MembersInjector;
import com.telrorio.telrorio.ui.jicai.JiCaiBaojiaActivity;
import com.telrorio.telrorio.ui.jicai.JiCaiFragment;
import com.telrorio.telrorio.ui.jicai.JiCaiFragment_MembersInjector;
import com.telrorio.telrorio.ui.jicai.JicaiAddFileActivity;
import com.telrorio.telrorio.ui.jicai.JicaiAddFileActivity_MembersInjector;
import com.telrorio.telrorio.ui.jicai.JicaiDetaiActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerJiCaiComponent {
  private DaggerJiCaiComponent() {}

  /**
   * Both setters must be called before build(); the builder only collects values and creates
   * nothing itself.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private JiCaiModule jiCaiModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    public Builder jiCaiModule(JiCaiModule jiCaiModule) {
      // Null is rejected at once with a NullPointerException, so a missing module is reported at
      // setup rather than during injection.
      this.jiCaiModule = Preconditions.checkNotNull(jiCaiModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Fails with an IllegalStateException naming the missing class if either setter was skipped.
     * The two values are then shared by every injection this component performs.
     */
    public JiCaiComponent build() {
      Preconditions.checkBuilderRequirement(jiCaiModule, JiCaiModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new JiCaiComponentImpl(jiCaiModule, baseAppComponent);
    }
  }

  private static final class JiCaiComponentImpl implements JiCaiComponent {
    private final JiCaiModule jiCaiModule;

    private final BaseAppComponent baseAppComponent;

    private final JiCaiComponentImpl jiCaiComponentImpl = this;

    private JiCaiComponentImpl(JiCaiModule jiCaiModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.jiCaiModule = jiCaiModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * Calls the module's provider method directly with a manager it fetches itself.
     * checkNotNullFromComponent throws if manager() returns null, and each call builds a new
     * JiCaiModel.
     */
    private JiCaiConstant.Model getModel() {
      return JiCaiModule_PModelFactory.pModel(jiCaiModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    /**
     * The model is made first, then the view is taken from the module. The presenter receives
     * mShare before it is returned, so no screen ever holds a half-filled presenter. All
     * presenters from one component talk to the single view held by the module.
     */
    private JiCaiPresenter getJiCaiPresenter() {
      return injectJiCaiPresenter(JiCaiPresenter_Factory.newInstance(getModel(), JiCaiModule_PViewFactory.pView(jiCaiModule)));
    }

    @Override
    public void inject(JiCaiFragment jiCaiFragment) {
      injectJiCaiFragment(jiCaiFragment);
    }

    @Override
    public void inject(JicaiDetaiActivity jiCaiChaKan) {
      injectJicaiDetaiActivity(jiCaiChaKan);
    }

    @Override
    public void inject(JiCaiBaojiaActivity jiCaiBaojiaActivity) {
      injectJiCaiBaojiaActivity(jiCaiBaojiaActivity);
    }

    @Override
    public void inject(JicaiAddFileActivity jicaiAddFileActivity) {
      injectJicaiAddFileActivity(jicaiAddFileActivity);
    }

    private JiCaiPresenter injectJiCaiPresenter(JiCaiPresenter instance) {
      JiCaiPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    /**
     * The presenter is set through the base-fragment injector first; the fragment's own mShare is
     * then read again from sp1(), the same source the presenter used.
     */
    private JiCaiFragment injectJiCaiFragment(JiCaiFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getJiCaiPresenter());
      JiCaiFragment_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    /**
     * This screen and JiCaiBaojiaActivity receive only a presenter; no other field of theirs is
     * filled here.
     */
    private JicaiDetaiActivity injectJicaiDetaiActivity(JicaiDetaiActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getJiCaiPresenter());
      return instance;
    }

    private JiCaiBaojiaActivity injectJiCaiBaojiaActivity(JiCaiBaojiaActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getJiCaiPresenter());
      return instance;
    }

    /**
     * Like the fragment, this activity also gets the sp1() value, here into a field the injector
     * names mShared.
     */
    private JicaiAddFileActivity injectJicaiAddFileActivity(JicaiAddFileActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getJiCaiPresenter());
      JicaiAddFileActivity_MembersInjector.injectMShared(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }
  }
}
