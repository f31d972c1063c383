/*
 * Wires six user-edit screens to UserUpdatePresenter: UserInfoUpdateActivity, four UserPhoneUpdate
 * activities and SettingUserActivity. The Builder must be given a UserUpdateModule and a
 * BaseAppComponent, and build() checks both before creating UserUpdateComponentImpl. Every
 * injection follows the same pattern. userUpdatePresenter() builds a model from the module and
 * manager(), pairs it with the module's view, sets mShare from sp1(), and stores the presenter in
 * the activity's mPresenter. SettingUserActivity alone also receives its own mShare. No presenter
 * is retained, so each injected screen gets a separate instance.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.UserUpdateConstant;
import com.telrorio.telrorio.mvp.user.UserUpdatePresenter;
import com.telrorio.telrorio.mvp.user.UserUpdatePresenter_Factory;
import com.telrorio.telrorio.mvp.user.UserUpdatePresenter_MembersInjector;
import com.telrorio.telrorio.ui.user.SettingUserActivity;
import com.telrorio.telrorio.ui.user.SettingUserActivity_MembersInjector;
import com.telrorio.telrorio.ui.user.update.UserInfoUpdateActivity;
import com.telrorio.telrorio.ui.user.update.UserPhoneUpdate01Activity;
import com.telrorio.telrorio.ui.user.update.UserPhoneUpdate02Activity;
import com.telrorio.telrorio.ui.user.update.UserPhoneUpdate03Activity;
import com.telrorio.telrorio.ui.user.update.UserPhoneUpdate04Activity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerUserUpdateComponent {
  private DaggerUserUpdateComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class UserUpdateComponentImpl implements UserUpdateComponent {
    private final UserUpdateComponentImpl userUpdateComponentImpl = this;

    private final UserUpdateModule userUpdateModule;

    private final BaseAppComponent baseAppComponent;

    private UserUpdateComponentImpl(UserUpdateModule userUpdateModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.userUpdateModule = userUpdateModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    private UserUpdateConstant.Model model() {
      // Obtains manager() from BaseAppComponent and null-checks it before passing it, along with
      // the module, to the model factory. A null manager() throws NullPointerException here.
      return UserUpdateModule_PModelFactory.pModel(userUpdateModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private UserUpdatePresenter userUpdatePresenter() {
      // Constructs first and injects fields second. mShare is therefore absent while the
      // presenter's constructor runs and is present once this method returns.
      return injectUserUpdatePresenter(UserUpdatePresenter_Factory.newInstance(model(), UserUpdateModule_PViewFactory.pView(userUpdateModule)));
    }

    @Override
    public void inject(UserInfoUpdateActivity activity) {
      // Each overload forwards to a private helper with the matching activity type. Adding a
      // screen means adding both an overload and a helper.
      injectUserInfoUpdateActivity(activity);
    }

    @Override
    public void inject(UserPhoneUpdate01Activity activity) {
      injectUserPhoneUpdate01Activity(activity);
    }

    @Override
    public void inject(UserPhoneUpdate02Activity activity) {
      injectUserPhoneUpdate02Activity(activity);
    }

    @Override
    public void inject(UserPhoneUpdate03Activity activity) {
      injectUserPhoneUpdate03Activity(activity);
    }

    @Override
    public void inject(UserPhoneUpdate04Activity activity) {
      injectUserPhoneUpdate04Activity(activity);
    }

    @Override
    public void inject(SettingUserActivity activity) {
      injectSettingUserActivity(activity);
    }

    private UserUpdatePresenter injectUserUpdatePresenter(UserUpdatePresenter instance) {
      // sp1() is checked for null before it becomes mShare. A null value stops the whole injection
      // with a NullPointerException.
      UserUpdatePresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private UserInfoUpdateActivity injectUserInfoUpdateActivity(UserInfoUpdateActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, userUpdatePresenter());
      return instance;
    }

    private UserPhoneUpdate01Activity injectUserPhoneUpdate01Activity(
        UserPhoneUpdate01Activity instance) {
      // The four phone-update helpers are identical apart from the activity type. Each calls
      // userUpdatePresenter() again, so the steps never share a presenter or model.
      BaseActivity_MembersInjector.injectMPresenter(instance, userUpdatePresenter());
      return instance;
    }

    private UserPhoneUpdate02Activity injectUserPhoneUpdate02Activity(
        UserPhoneUpdate02Activity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, userUpdatePresenter());
      return instance;
    }

    private UserPhoneUpdate03Activity injectUserPhoneUpdate03Activity(
        UserPhoneUpdate03Activity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, userUpdatePresenter());
      return instance;
    }

    private UserPhoneUpdate04Activity injectUserPhoneUpdate04Activity(
        UserPhoneUpdate04Activity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, userUpdatePresenter());
      return instance;
    }

    private SettingUserActivity injectSettingUserActivity(SettingUserActivity instance) {
      // The presenter is assigned first and then the activity's own mShare. sp1() is called once
      // for the presenter's mShare and once more here, so whether both fields hold the same object
      // depends on BaseAppComponent.
      BaseActivity_MembersInjector.injectMPresenter(instance, userUpdatePresenter());
      // Only SettingUserActivity receives this extra field. The other five screens get just
      // mPresenter.
      SettingUserActivity_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }
  }

  public static final class Builder {
    private UserUpdateModule userUpdateModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder userUpdateModule(UserUpdateModule userUpdateModule) {
      // Null is rejected immediately with a NullPointerException. Calling this again replaces the
      // stored module.
      this.userUpdateModule = Preconditions.checkNotNull(userUpdateModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public UserUpdateComponent build() {
      // Throws IllegalStateException naming the class of whichever required part was never set.
      // Otherwise it returns a new component over the given module and base component.
      Preconditions.checkBuilderRequirement(userUpdateModule, UserUpdateModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new UserUpdateComponentImpl(userUpdateModule, baseAppComponent);
    }
  }
}
