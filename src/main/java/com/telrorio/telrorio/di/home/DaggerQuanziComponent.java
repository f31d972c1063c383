/*
 * Builds the component that equips four quanzi activities with a presenter. The Builder takes a
 * QuanziModule and a BaseAppComponent, and build() refuses to proceed if either is missing. Each
 * inject call creates a model over the app component's manager() and a QuanziPresenter bound to
 * the module's view. It sets that presenter's mShare from sp1() and stores it in the activity
 * through the base-activity injector. The activities themselves receive only the presenter and
 * nothing else.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.mvp.home.QuanziConstant;
import com.telrorio.telrorio.mvp.home.QuanziPresenter;
import com.telrorio.telrorio.mvp.home.QuanziPresenter_Factory;
import com.telrorio.telrorio.mvp.home.QuanziPresenter_MembersInjector;
import com.telrorio.telrorio.ui.quanzi.QuanziAddActivity;
import com.telrorio.telrorio.ui.quanzi.QuanziDetailActivity;
import com.telrorio.telrorio.ui.quanzi.QuanziListActivity;
import com.telrorio.telrorio.ui.quanzi.QuanziMessageActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerQuanziComponent {
  private DaggerQuanziComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class QuanziComponentImpl implements QuanziComponent {
    private final QuanziComponentImpl quanziComponentImpl = this;

    private final QuanziModule quanziModule;

    private final BaseAppComponent baseAppComponent;

    /**
     * Holds the module and the dependency component for the component's whole life; every later
     * object is derived from these two.
     */
    private QuanziComponentImpl(QuanziModule quanziModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.quanziModule = quanziModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * A null manager() throws NullPointerException here, so the module never receives a missing
     * manager.
     */
    private QuanziConstant.Model model() {
      return QuanziModule_PModelFactory.pModel(quanziModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    /**
     * Called once per inject, so four activities injected by one component hold four separate
     * presenters and models.
     */
    private QuanziPresenter quanziPresenter() {
      return injectQuanziPresenter(QuanziPresenter_Factory.newInstance(model(), QuanziModule_PViewFactory.pView(quanziModule)));
    }

    @Override
    public void inject(QuanziListActivity activity) {
      injectQuanziListActivity(activity);
    }

    @Override
    public void inject(QuanziAddActivity activity) {
      injectQuanziAddActivity(activity);
    }

    @Override
    public void inject(QuanziDetailActivity activity) {
      injectQuanziDetailActivity(activity);
    }

    @Override
    public void inject(QuanziMessageActivity activity) {
      injectQuanziMessageActivity(activity);
    }

    /**
     * mShare is assigned only after the constructor returns, so the presenter's constructor cannot
     * rely on it being set.
     */
    private QuanziPresenter injectQuanziPresenter(QuanziPresenter instance) {
      QuanziPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    /**
     * All four activity injectors have this same shape: only the base presenter field is set, with
     * no activity-specific fields.
     */
    private QuanziListActivity injectQuanziListActivity(QuanziListActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, quanziPresenter());
      return instance;
    }

    private QuanziAddActivity injectQuanziAddActivity(QuanziAddActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, quanziPresenter());
      return instance;
    }

    private QuanziDetailActivity injectQuanziDetailActivity(QuanziDetailActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, quanziPresenter());
      return instance;
    }

    private QuanziMessageActivity injectQuanziMessageActivity(QuanziMessageActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, quanziPresenter());
      return instance;
    }
  }

  public static final class Builder {
    private QuanziModule quanziModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException at this call, rather than surfacing later as a
     * missing requirement in build().
     */
    public Builder quanziModule(QuanziModule quanziModuleParam) {
      this.quanziModule = Preconditions.checkNotNull(quanziModuleParam);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponentParam) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException naming whichever of the two required parts was never set.
     */
    public QuanziComponent build() {
      Preconditions.checkBuilderRequirement(quanziModule, QuanziModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new QuanziComponentImpl(quanziModule, baseAppComponent);
    }
  }
}
