/*
 * Supplies TuiguangFenxiangActivity with a ready presenter. The Builder holds a
 * TuiguangFenxiangModule and a BaseAppComponent until build() verifies both are present. The
 * component then uses the module for the model and the view, and the base component for manager()
 * and sp1(). Each inject call assembles the whole chain again, with model first, then presenter,
 * then its mShare field, then the activity's mPresenter, and keeps nothing between calls.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.TuiguangFenxiangConstant;
import com.telrorio.telrorio.mvp.user.TuiguangFenxiangPresenter;
import com.telrorio.telrorio.mvp.user.TuiguangFenxiangPresenter_Factory;
import com.telrorio.telrorio.mvp.user.TuiguangFenxiangPresenter_MembersInjector;
import com.telrorio.telrorio.ui.user.TuiguangFenxiangActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerTuiguangFenxiangComponent {
  private DaggerTuiguangFenxiangComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class TuiguangFenxiangComponentImpl implements TuiguangFenxiangComponent {
    private final TuiguangFenxiangComponentImpl tuiguangFenxiangComponentImpl = this;

    private final TuiguangFenxiangModule tuiguangFenxiangModule;

    private final BaseAppComponent baseAppComponent;

    private TuiguangFenxiangComponentImpl(TuiguangFenxiangModule tuiguangFenxiangModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.tuiguangFenxiangModule = tuiguangFenxiangModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    private TuiguangFenxiangConstant.Model model() {
      // manager() comes from BaseAppComponent and is null-checked before the module's model
      // factory receives it. A null result surfaces as a NullPointerException at this point.
      return TuiguangFenxiangModule_PModelFactory.pModel(tuiguangFenxiangModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private TuiguangFenxiangPresenter tuiguangFenxiangPresenter() {
      // The presenter receives the model and the module's view through its constructor. mShare is
      // filled in only afterwards by injectTuiguangFenxiangPresenter, so it is still unset while
      // the constructor runs.
      return injectTuiguangFenxiangPresenter(TuiguangFenxiangPresenter_Factory.newInstance(model(), TuiguangFenxiangModule_PViewFactory.pView(tuiguangFenxiangModule)));
    }

    @Override
    public void inject(TuiguangFenxiangActivity activity) {
      injectTuiguangFenxiangActivity(activity);
    }

    private TuiguangFenxiangPresenter injectTuiguangFenxiangPresenter(
        TuiguangFenxiangPresenter instance) {
      // sp1() is null-checked just like manager(). Whether every presenter sees the same sp1
      // object depends on BaseAppComponent, not on this class.
      TuiguangFenxiangPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private TuiguangFenxiangActivity injectTuiguangFenxiangActivity(TuiguangFenxiangActivity instance) {
      // The presenter assigned here is newly built for this activity instance and is not reused by
      // later injections.
      BaseActivity_MembersInjector.injectMPresenter(instance, tuiguangFenxiangPresenter());
      return instance;
    }
  }

  public static final class Builder {
    private TuiguangFenxiangModule tuiguangFenxiangModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder tuiguangFenxiangModule(TuiguangFenxiangModule tuiguangFenxiangModule) {
      // Rejects null right away, so a missing module shows up at the call site and not later
      // inside build().
      this.tuiguangFenxiangModule = Preconditions.checkNotNull(tuiguangFenxiangModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public TuiguangFenxiangComponent build() {
      // Both required parts are checked before construction. Whichever was never set produces an
      // IllegalStateException that names its class.
      Preconditions.checkBuilderRequirement(tuiguangFenxiangModule, TuiguangFenxiangModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new TuiguangFenxiangComponentImpl(tuiguangFenxiangModule, baseAppComponent);
    }
  }
}
