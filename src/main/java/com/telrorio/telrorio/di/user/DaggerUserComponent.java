/*
 * Gives UserInfoDetailActivity and UserInfoDetailV2Activity a UserPresenter built from a
 * UserModule and a BaseAppComponent. The Builder must receive both parts before build() succeeds.
 * Both activity types then follow one path: userPresenter() makes a model from the module and
 * manager(), pairs it with the module's view, sets mShare from sp1(), and the result goes into
 * mPresenter. Each activity gets its own presenter and model.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.UserConstant;
import com.telrorio.telrorio.mvp.user.UserPresenter;
import com.telrorio.telrorio.mvp.user.UserPresenter_Factory;
import com.telrorio.telrorio.mvp.user.UserPresenter_MembersInjector;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailV2Activity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerUserComponent {
  private DaggerUserComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class UserComponentImpl implements UserComponent {
    private final UserComponentImpl userComponentImpl = this;

    private final UserModule userModule;

    private final BaseAppComponent baseAppComponent;

    private UserComponentImpl(UserModule userModuleParam, BaseAppComponent baseAppComponentParam) {
      this.userModule = userModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    private UserConstant.Model model() {
      // The model factory takes the module together with manager(). A null manager() stops
      // injection with a NullPointerException instead of producing a model.
      return UserModule_PModelFactory.pModel(userModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private UserPresenter userPresenter() {
      // Construction comes first and field injection second, so mShare is available to the
      // presenter only after its constructor returns.
      return injectUserPresenter(UserPresenter_Factory.newInstance(model(), UserModule_PViewFactory.pView(userModule)));
    }

    @Override
    public void inject(UserInfoDetailActivity activity) {
      // This overload and the V2 overload differ only in the activity type. They share
      // userPresenter() and therefore build identical presenter setups.
      injectUserInfoDetailActivity(activity);
    }

    @Override
    public void inject(UserInfoDetailV2Activity activity) {
      injectUserInfoDetailV2Activity(activity);
    }

    private UserPresenter injectUserPresenter(UserPresenter instance) {
      UserPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private UserInfoDetailActivity injectUserInfoDetailActivity(UserInfoDetailActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, userPresenter());
      return instance;
    }

    private UserInfoDetailV2Activity injectUserInfoDetailV2Activity(
        UserInfoDetailV2Activity instance) {
      // This calls userPresenter() separately from the non-V2 path, so the two activities never
      // hold the same presenter object.
      BaseActivity_MembersInjector.injectMPresenter(instance, userPresenter());
      return instance;
    }
  }

  public static final class Builder {
    private UserModule userModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder userModule(UserModule userModule) {
      // Fails fast with a NullPointerException on null. A second call overwrites the first module.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public UserComponent build() {
      // Throws IllegalStateException naming UserModule or BaseAppComponent if that part was never
      // set. The component is created only when both checks pass.
      Preconditions.checkBuilderRequirement(userModule, UserModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new UserComponentImpl(userModule, baseAppComponent);
    }
  }
}
