/*
 * Wires QiandaoActivity. The Builder needs a QiandaoModule and a BaseAppComponent. inject builds a
 * new QiandaoPresenter from a model over the app component's manager and the module's view. It
 * then sets the presenter's mShare from the app component's sp1 and stores the presenter in the
 * activity's mPresenter. Every inject call produces a fresh presenter.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.QiandaoConstant;
import com.telrorio.telrorio.mvp.user.QiandaoPresenter;
import com.telrorio.telrorio.mvp.user.QiandaoPresenter_Factory;
import com.telrorio.telrorio.mvp.user.QiandaoPresenter_MembersInjector;
import com.telrorio.telrorio.ui.user.QiandaoActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerQiandaoComponent {
  private DaggerQiandaoComponent() {
  }

  public static Builder builder() {
    return new DaggerQiandaoComponent.Builder();
  }

  public static final class Builder {
    private QiandaoModule qiandaoModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately; a missing call is caught by build().
     */
    public Builder qiandaoModule(QiandaoModule qiandaoModule) {
      this.qiandaoModule = Preconditions.checkNotNull(qiandaoModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Throws if either the module or the app component was never set.
     */
    public QiandaoComponent build() {
      Preconditions.checkBuilderRequirement(qiandaoModule, QiandaoModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new QiandaoComponentImpl(qiandaoModule, baseAppComponent);
    }
  }

  private static final class QiandaoComponentImpl implements QiandaoComponent {
    private final BaseAppComponent baseAppComponent;

    private final QiandaoComponentImpl qiandaoComponentImpl = this;

    private final QiandaoModule qiandaoModule;

    private QiandaoComponentImpl(QiandaoModule qiandaoModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.qiandaoModule = qiandaoModuleParam;

      this.baseAppComponent = baseAppComponentParam;
    }

    private QiandaoConstant.Model model() {
      // Null checks the parent's manager before the module wraps it in a model.
      return QiandaoModule_PModelFactory.pModel(qiandaoModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private QiandaoPresenter qiandaoPresenter() {
      // The presenter gets its mShare before it is returned, so the activity always receives it
      // fully injected.
      return injectQiandaoPresenter(QiandaoPresenter_Factory.newInstance(model(), QiandaoModule_PViewFactory.pView(qiandaoModule)));
    }

    @Override
    public void inject(QiandaoActivity qiandaoActivity) {
      injectQiandaoActivity(qiandaoActivity);
    }

    private QiandaoPresenter injectQiandaoPresenter(QiandaoPresenter instance) {
      QiandaoPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private QiandaoActivity injectQiandaoActivity(QiandaoActivity instance) {
      // Only mPresenter is set on the activity; mShare goes to the presenter, not the activity.
      BaseActivity_MembersInjector.injectMPresenter(instance, qiandaoPresenter());
      return instance;
    }
  }
}
