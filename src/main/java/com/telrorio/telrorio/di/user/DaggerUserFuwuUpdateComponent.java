/*
 * Builds presenters for four update screens: UserFuwuUpdateActivity, its V2 form, and the two
 * "Second" activities. A Builder gathers a UserFuwuUpdateModule and a BaseAppComponent, and
 * build() refuses to proceed unless both were supplied. Every inject overload routes to its own
 * private helper, and each helper calls userFuwuUpdatePresenter(). That method creates a model
 * from the module and manager(), takes the view from the module, constructs the presenter, and
 * sets its mShare from sp1(). None of these objects is kept, so the four screens, and repeated
 * injections of one screen, each receive a separate presenter.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.UserFuwuUpdateConstant;
import com.telrorio.telrorio.mvp.user.UserFuwuUpdatePresenter;
import com.telrorio.telrorio.mvp.user.UserFuwuUpdatePresenter_Factory;
import com.telrorio.telrorio.mvp.user.UserFuwuUpdatePresenter_MembersInjector;
import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateActivity;
import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateSecondActivity;
import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateSecondV2Activity;
import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateV2Activity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerUserFuwuUpdateComponent {
  private DaggerUserFuwuUpdateComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class UserFuwuUpdateComponentImpl implements UserFuwuUpdateComponent {
    private final UserFuwuUpdateComponentImpl userFuwuUpdateComponentImpl = this;

    private final UserFuwuUpdateModule userFuwuUpdateModule;

    private final BaseAppComponent baseAppComponent;

    private UserFuwuUpdateComponentImpl(UserFuwuUpdateModule userFuwuUpdateModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.userFuwuUpdateModule = userFuwuUpdateModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    private UserFuwuUpdateConstant.Model model() {
      // Passes manager() through a null check before the module's model factory sees it. A null
      // value ends injection with a NullPointerException.
      return UserFuwuUpdateModule_PModelFactory.pModel(userFuwuUpdateModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private UserFuwuUpdatePresenter userFuwuUpdatePresenter() {
      // The module supplies the view that the presenter is constructed with. After construction,
      // mShare is added, so the presenter's constructor runs without it.
      return injectUserFuwuUpdatePresenter(UserFuwuUpdatePresenter_Factory.newInstance(model(), UserFuwuUpdateModule_PViewFactory.pView(userFuwuUpdateModule)));
    }

    @Override
    public void inject(UserFuwuUpdateActivity activity) {
      // Each public overload only forwards to the matching private helper, and the helper returns
      // the same activity it was given.
      injectUserFuwuUpdateActivity(activity);
    }

    @Override
    public void inject(UserFuwuUpdateV2Activity activity) {
      injectUserFuwuUpdateV2Activity(activity);
    }

    @Override
    public void inject(UserFuwuUpdateSecondActivity activity) {
      injectUserFuwuUpdateSecondActivity(activity);
    }

    @Override
    public void inject(UserFuwuUpdateSecondV2Activity activity) {
      injectUserFuwuUpdateSecondV2Activity(activity);
    }

    private UserFuwuUpdatePresenter injectUserFuwuUpdatePresenter(UserFuwuUpdatePresenter instance) {
      // sp1() is checked for null before assignment. The presenter therefore never receives a null
      // mShare from this path without an exception being thrown first.
      UserFuwuUpdatePresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private UserFuwuUpdateActivity injectUserFuwuUpdateActivity(UserFuwuUpdateActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, userFuwuUpdatePresenter());
      // Builds a brand new presenter for this activity. A screen injected twice ends up with two
      // different presenters over two different models.
      return instance;
    }

    private UserFuwuUpdateV2Activity injectUserFuwuUpdateV2Activity(
        UserFuwuUpdateV2Activity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, userFuwuUpdatePresenter());
      return instance;
    }

    private UserFuwuUpdateSecondActivity injectUserFuwuUpdateSecondActivity(
        UserFuwuUpdateSecondActivity instance) {
      // The Second screens use the same presenter type and the same construction as the first
      // screens. Only the target activity class differs.
      BaseActivity_MembersInjector.injectMPresenter(instance, userFuwuUpdatePresenter());
      return instance;
    }

    private UserFuwuUpdateSecondV2Activity injectUserFuwuUpdateSecondV2Activity(
        UserFuwuUpdateSecondV2Activity instance) {
      // Like the other three helpers, this one sets only mPresenter. Any further fields on this
      // activity are not populated by this component.
      BaseActivity_MembersInjector.injectMPresenter(instance, userFuwuUpdatePresenter());
      return instance;
    }
  }

  public static final class Builder {
    private UserFuwuUpdateModule userFuwuUpdateModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder userFuwuUpdateModule(UserFuwuUpdateModule userFuwuUpdateModule) {
      // Null fails here with a NullPointerException. The last value set before build() is the one
      // that gets used.
      this.userFuwuUpdateModule = Preconditions.checkNotNull(userFuwuUpdateModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public UserFuwuUpdateComponent build() {
      // A missing module or base component makes build() throw IllegalStateException naming that
      // class. Each successful call returns a new component instance.
      Preconditions.checkBuilderRequirement(userFuwuUpdateModule, UserFuwuUpdateModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new UserFuwuUpdateComponentImpl(userFuwuUpdateModule, baseAppComponent);
    }
  }
}
