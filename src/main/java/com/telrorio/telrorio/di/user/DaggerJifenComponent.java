/*
 * Wires the Jifen activities. A caller gets a Builder, supplies a JifenModule and a
 * BaseAppComponent, and receives a JifenComponent. Each inject call builds a new JifenPresenter
 * from a model over the app component's manager and the module's view. It then sets the
 * presenter's mShare from the app component's sp1 and stores the presenter in the activity's
 * mPresenter. The component keeps no presenter between calls, so every injected activity gets its
 * own.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.JifenConstant;
import com.telrorio.telrorio.mvp.user.JifenPresenter;
import com.telrorio.telrorio.mvp.user.JifenPresenter_Factory;
import com.telrorio.telrorio.mvp.user.JifenPresenter_MembersInjector;
import com.telrorio.telrorio.ui.user.JifenActivity;
import com.telrorio.telrorio.ui.user.JifenInfoActivity;
import com.telrorio.telrorio.ui.user.JifenNewActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerJifenComponent {
  private DaggerJifenComponent() {
  }

  public static Builder builder() {
    return new DaggerJifenComponent.Builder();
  }

  public static final class Builder {
    private JifenModule jifenModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately. Never calling this at all is caught later, in build().
     */
    public Builder jifenModule(JifenModule jifenModule) {
      this.jifenModule = Preconditions.checkNotNull(jifenModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Both inputs are required. A missing one throws here, so a half-configured component cannot
     * be created.
     */
    public JifenComponent build() {
      Preconditions.checkBuilderRequirement(jifenModule, JifenModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new JifenComponentImpl(jifenModule, baseAppComponent);
    }
  }

  private static final class JifenComponentImpl implements JifenComponent {
    private final BaseAppComponent baseAppComponent;

    private final JifenComponentImpl jifenComponentImpl = this;

    private final JifenModule jifenModule;

    private JifenComponentImpl(JifenModule jifenModule, BaseAppComponent baseAppComponentParam) {
      this.jifenModule = jifenModule;

      this.baseAppComponent = baseAppComponentParam;
    }

    private JifenConstant.Model model() {
      // Throws if the app component yields a null manager, so a broken parent graph fails during
      // injection rather than inside the model.
      return JifenModule_PModelFactory.pModel(jifenModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private JifenPresenter jifenPresenter() {
      // Builds the model first, then fetches the view, then injects fields. The presenter is
      // therefore complete before any activity receives it.
      return injectJifenPresenter(JifenPresenter_Factory.newInstance(model(), JifenModule_PViewFactory.pView(jifenModule)));
    }

    @Override
    public void inject(JifenActivity jifenActivity) {
      injectJifenActivity(jifenActivity);
    }

    @Override
    public void inject(JifenNewActivity jifenNewActivity) {
      injectJifenNewActivity(jifenNewActivity);
    }

    @Override
    public void inject(JifenInfoActivity jifenInfoActivity) {
      injectJifenInfoActivity(jifenInfoActivity);
    }

    private JifenPresenter injectJifenPresenter(JifenPresenter instance) {
      // mShare is set after construction, so it is unavailable inside the presenter's constructor.
      JifenPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private JifenActivity injectJifenActivity(JifenActivity instance) {
      // All three activity injectors take this same path, but each calls jifenPresenter()
      // separately and gets a distinct instance.
      BaseActivity_MembersInjector.injectMPresenter(instance, jifenPresenter());
      return instance;
    }

    private JifenNewActivity injectJifenNewActivity(JifenNewActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, jifenPresenter());
      return instance;
    }

    private JifenInfoActivity injectJifenInfoActivity(JifenInfoActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, jifenPresenter());
      return instance;
    }
  }
}
